/*
 * Calls the shared emit function reference directly with the raw continuation from
 * `suspendCoroutineUninterceptedOrReturn`. The collector's emit never suspends, so its result
 * passes straight back. The test checks that the value reached the collector.
 */
package flow

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class EmitTest {
    @Test fun sharedEmitReferenceEmitsIntoTheCollector() = runBlocking {
        val seen = ArrayList<Any?>()
        val collector = object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) { seen.add(value) }
        }
        suspendCoroutineUninterceptedOrReturn<Any?> { EmitHolder.emitFunction.invoke(collector, 5, it) }
        assertEquals(listOf(5), seen)
    }
}
