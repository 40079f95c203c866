// Stand-in for the coroutine library's flow collector, as the package streams.
package streams

interface Collector : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?)
}
