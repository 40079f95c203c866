// Stand-in for the purchases SDK's empty state, as the renamed package xd.
package xd

object r_2 {
    @JvmField
    val a = Any()
}
