// Stand-in for the purchases SDK's request-signing settings.
package h6

class a_2 {
    @JvmField
    var a: Any? = null

    @JvmField
    var b_3: Any? = null
}
