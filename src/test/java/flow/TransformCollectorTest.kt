/*
 * `TransformCollector` is built three ways, and the state argument picks its behaviour. The
 * default state emits downstream within a given context. State 1 replaces each emitted set with
 * the store action's result. State 2 drops values until the predicate first fails, remembering
 * that in a shared `BooleanRef`. The shared downstream records each value with the `CoroutineName`
 * it arrived under.
 */
package flow

import app.config.SuspendPredicate
import db.Store
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import work.StoreAction
import kotlin.coroutines.coroutineContext

class TransformCollectorTest {
    private val seen = ArrayList<Any?>()
    private val downstream = object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Recording the context name lets the tests tell the source context from the caller's.
            seen.add(value to coroutineContext[CoroutineName]?.name)
        }
    }

    @Test
    fun state0EmitsInTheSourceContext() = runBlocking {
        TransformCollector(downstream, CoroutineName("source")).emit(1)
        assertEquals(listOf(1 to "source"), seen)
    }

    @Test
    fun state1EmitsTheStoreQueryResultForEachSet() = runBlocking {
        var queries = 0
        // The counter shows that the action runs once per emitted set, including an empty one:
        // "rows 1", then "rows 2".
        val collector = TransformCollector(downstream, Store(), StoreAction { "rows ${++queries}" }, 1)
        collector.emit(setOf("table"))
        collector.emit(emptySet<String>())
        // A value that is not a set throws and adds nothing to `seen`.
        assertThrows(ClassCastException::class.java) { runBlocking { collector.emit("table") } }
        // The null names show that state 1 emits in `runBlocking`'s own context, which has no
        // `CoroutineName`.
        assertEquals(listOf("rows 1" to null, "rows 2" to null), seen)
    }

    @Test
    fun otherStatesDropValuesUntilThePredicateFirstFails() = runBlocking {
        val flag = kotlin.jvm.internal.Ref.BooleanRef()
        val below3 = SuspendPredicate { (it as Int) < 3 }
        val collector = TransformCollector(flag, downstream, below3, 2)
        for (value in listOf(1, 2, 5, 1)) collector.emit(value)
        // This is a new collector on the same flag. 0 passes the predicate, yet it is still
        // emitted because the first collector already set the flag when 5 failed.
        TransformCollector(flag, downstream, below3, 2).emit(0)
        assertEquals(listOf(5, 1, 0), seen.map { (it as Pair<*, *>).first })
    }
}
