// Stand-in for a library's holder of an x4.b value, as the renamed package n4.
// Also a job to await.
package n4

class p_2 {
    @JvmField
    var g: x4.b? = null
}

/** A job whose end can be awaited. */
class i0_2(@JvmField val a: kotlinx.coroutines.Job) {
    companion object {
        @JvmStatic
        suspend fun b(job: i0_2) = job.a.join()
    }
}
