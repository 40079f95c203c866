/*
 * Builds one of three billing offerings log messages only when invoked, as a function object. Each
 * branch joins the source's prefix parts, adds a space and passes the builder, a one-element
 * argument array and a format string to HashUtils.appendFormatted, returning its result.
 */
package app.billing

import logging.ErrorSource
import util.HashUtils

/**
 * Builds an offerings log message, prefixed by the joined parts of [source];
 * [kind] selects which message is built.
 */
class OfferingsLogMessage(val source: ErrorSource, val productData: Map<*, *>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Kind 0 and 1 pass the whole map; any other value passes only its size.
        when (kind) {
            0 -> {
                val stringBuilder = StringBuilder().append(source.prefixParts().joinToString("")).append(' ')
                return HashUtils.appendFormatted(arrayOf<Any?>(productData), 1, "Caching term skus for receipts: \n %s", stringBuilder)
            }
            1 -> {
                val stringBuilder = StringBuilder().append(source.prefixParts().joinToString("")).append(' ')
                return HashUtils.appendFormatted(arrayOf<Any?>(productData), 1, "Retrieved productData: %s", stringBuilder)
            }
            else -> {
                val stringBuilder = StringBuilder().append(source.prefixParts().joinToString("")).append(' ')
                // The size is an Int, matching the %d placeholder.
                return HashUtils.appendFormatted(arrayOf<Any?>(productData.size), 1, "Building offerings response with %d products", stringBuilder)
            }
        }
    }

}
