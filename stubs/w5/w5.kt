// Stand-in for WorkManager's constraint tracker tag, as the renamed package w5.
package w5

object f_2 {
    @JvmField
    val a = "WM-ConstraintTracker"
}
