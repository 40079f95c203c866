/*
 * Wraps one untyped callback reference, exposed as a field.
 */
package app.core

class ErrorForwarder(@JvmField val callback: Any?)
