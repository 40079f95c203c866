// Stand-in for Glance's action callback type and its checked-state key, as the renamed package f1.
package f1

interface a_2

object e_2 {
    @JvmField
    val a = d1.b("ToggleableStateKey")
}
