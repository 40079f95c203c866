// Stand-in for the coroutine library's flow collector, as the package streams.
package streams

interface Collector {
    suspend fun emit(value: Any?)
}
