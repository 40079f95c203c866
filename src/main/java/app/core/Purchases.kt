/*
 * Wraps a single fa.r4_2 value in the field a.
 */
package app.core

class Purchases(@JvmField val a: fa.r4_2)
