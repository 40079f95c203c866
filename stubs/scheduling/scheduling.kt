// Stand-in for the coroutine library's launcher helpers, handing on to kotlinx-coroutines.
package scheduling

object CoroutineLauncher {
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}
