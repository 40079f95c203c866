/*
 * A flag and an untyped value, exposed as the fields a and b.
 */
package app.core

class StorageAccess(@JvmField val a: Boolean, @JvmField val b: Any?)
