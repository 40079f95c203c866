// Stand-in for the purchases SDK's advertising-id failure messages, prefixed by their source's symbols.
package deferred

import logging.ErrorSource

class DeferredMessage(@JvmField val kind: Int, @JvmField val source: ErrorSource, @JvmField val error: Throwable) : () -> Any? {
    override fun invoke(): Any? = source.symbols().joinToString("") + " " + when (kind) {
        0 -> "Google Play services not available"
        29 -> "Google API error"
        1 -> "Timed out"
        2 -> "I/O error"
        else -> "Null pointer"
    } + " retrieving advertising id: " + error.message
}
