package app.core

import logging.ErrorSource

/** The log text of a Google API failure, prefixed by the joined symbols of [source]. */
class DeferredCall(val kind: Int, val source: ErrorSource, val error: Exception) : () -> Any? {
    override fun invoke(): Any? = source.symbols().joinToString("") + " Google API error retrieving advertising id: " + error.message
}
