/*
 * Holds an untyped success callback and an untyped error callback, either of which may be null.
 */
package app.util

class CallbackPair(@JvmField val onSuccess: Any?, @JvmField val onError: Any?)
