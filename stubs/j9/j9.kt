// Stand-in for the purchases SDK's callback holders.
package j9

class h0_2(vararg parts: Any?) {
    @JvmField
    var b_3: Any? = null

    @JvmField
    var c: Any? = null
}
