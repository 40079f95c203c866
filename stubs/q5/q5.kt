// Stand-in for the Kotlin runtime's shrunk throw helpers.
// Also WorkManager's logger.
package q5

object h_2 {
    @JvmStatic
    fun j(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun n(value: Any?, suffix: String, prefix: String): Nothing = throw IllegalArgumentException(prefix + value + suffix)

    @JvmStatic
    fun q(): Nothing = throw NoWhenBranchMatchedException()
}

/** WorkManager's logger. */
object w_2 {
    @JvmStatic
    fun e(): w_2 = this

    fun a(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}
