// Stand-in for the purchases SDK's empty state.
package xd

object r_2 {
    @JvmField
    val a = Any()
}
