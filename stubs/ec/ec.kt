// Stand-in for the purchases SDK's configuration lock.
package ec

object a_2 {
    @JvmField
    val a = Any()
}
