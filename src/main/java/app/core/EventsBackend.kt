/*
 * Holds two untyped values in the fields a and b.
 */
package app.core

class EventsBackend(@JvmField val a: Any?, @JvmField val b: Any?)
