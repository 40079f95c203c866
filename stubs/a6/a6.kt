// Stand-in for the purchases SDK's backend helper.
// Also its block store helper and message actor: parts are the store, scope, consumer, channel and counter.
package a6

class c_2(vararg parts: Any?) {
    @JvmField
    val a = parts.getOrNull(0)

    @JvmField
    val b_3 = parts.getOrNull(1)

    @JvmField
    val c = parts.getOrNull(2)

    @JvmField
    val d = parts.getOrNull(3)

    @JvmField
    val e = parts.getOrNull(4)

    companion object {
        /** The block store's data. */
        @JvmStatic
        fun l(helper: c_2): Map<*, *> = (helper.a as Map<*, *>).toMap()

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun n(helper: c_2, stored: Map<*, *>, userId: String) {
            (helper.a as MutableMap<Any?, Any?>).putAll(stored + ("userId" to userId))
        }
    }
}
