// Stand-in for the purchases SDK's Galaxy store billing, which answers unpaid, and its store helper.
package q1

class g_2(vararg parts: Any?) : qa.m_2() {
    companion object {
        @JvmStatic
        fun k(vararg parts: Any?): qa.m_2 = g_2(*parts)

        @JvmStatic
        fun j(store: Any?, dispatcher: Any?): eb.a_2 = eb.a_2(store, dispatcher)
    }
}
