// Stand-in for a library's holder of an x4.b value, as the renamed package n4.
package n4

class p_2 {
    @JvmField
    var g: x4.b? = null
}
