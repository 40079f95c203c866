// Stand-in for WorkManager's network constraint controller tag and its "constraints not met" state, as the renamed package u5.
package u5

object m_2 {
    @JvmField
    val a = "WM-NetworkRequestConstraintController"
}

data class b(val a: Int)
