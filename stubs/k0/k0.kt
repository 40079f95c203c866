// Stand-in for a holder of a flow's latest value, as the renamed package k0.
package k0

class a_2 {
    @JvmField
    var a: Any? = null
}
