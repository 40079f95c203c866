// Stand-in for the purchases SDK's fixed log messages, prefixed by their source's symbols.
package messages

import logging.ErrorSource

class MessageProvider(@JvmField val source: ErrorSource, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = source.symbols().joinToString("") + " " + when (kind) {
        22 -> "Advertising id is all zeros; it is not collected."
        29 -> "No subscriber attributes to synchronize."
        else -> "Advertising id unavailable: NoSuchMethodError (Google Play services library mismatch)."
    }
}
