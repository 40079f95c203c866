/*
 * A function object with two fixed formats chosen by kind, each exposed as a shared instance.
 */
package app.config

class ElementFormatter(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Renders a number's low byte as two lowercase hex digits: 10 gives "0a", and -1 is masked
        // to 255, giving "ff".
        0 -> (p1 as Number).toByte().let { "%02x".format(it.toInt() and 0xFF) }
        else -> {
            // Any kind other than 0 prints an entry as its key followed by its config's item keys.
            @Suppress("UNCHECKED_CAST")
            (p1 as Map.Entry<String, UiConfigMap>).let { (k, cfg) ->
                "$k -> items=${cfg.items.keys}"
            }
        }
    }

    companion object {
        @JvmField val HEX = ElementFormatter(0)
        @JvmField val ENTRY = ElementFormatter(1)
    }
}
