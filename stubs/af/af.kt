// Stand-in for kotlinx.coroutines' channel flow builders, as the renamed package af.
package af

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A callback flow's block, run into the producer scope it is collected to. */
class c_2(private val block: suspend ProducerScope<Any?>.() -> Unit) {
    @Suppress("UNCHECKED_CAST")
    suspend fun c(scope: ProducerScope<*>) = block(scope as ProducerScope<Any?>)
}

/** A flow that collects [flow] into the collector it is given. */
class e_2(private val flow: Flow<Any?>) {
    @Suppress("UNCHECKED_CAST")
    suspend fun e(collector: FlowCollector<*>) = flow.collect(collector as FlowCollector<Any?>)
}
