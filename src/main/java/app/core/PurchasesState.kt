/*
 * Two untyped values and two flags, exposed as the fields a to d.
 */
package app.core

class PurchasesState(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Boolean, @JvmField val d: Boolean)
