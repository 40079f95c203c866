// Stand-in for the purchases SDK's store logger lookup.
package w9

object c0_2 {
    @JvmStatic
    fun o(store: Any?): qa.i0_2 = qa.i0_2()
}
