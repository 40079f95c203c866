package app.core

import logging.ErrorSource

/** A fixed log text, prefixed by the joined symbols of [source]. */
class LogMessage(val source: ErrorSource, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = source.symbols().joinToString("") + " No subscriber attributes to synchronize."
}
