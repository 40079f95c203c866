/*
 * Each call joins the source's symbols with no separator, then adds a space and the error's text.
 */
package app.core

import logging.ErrorSource

/** The log text for [error], prefixed by the joined symbols of [source]. */
class ErrorMessage(val source: ErrorSource, val error: PurchaseError, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = source.symbols().joinToString("") + " " + error
}
