/*
 * Holds a single untyped value in the field a.
 */
package app.core

class CacheCleaner(@JvmField val a: Any?, kind: Int)
