/*
 * Exercises `UnaryCallbacks`, whose integer kind picks which of its callbacks runs on the single
 * argument, one assertion per kind. The second test covers kinds 9 and 10. Kind 9 records an error
 * in the store's state but closes the connection only once the lazy has been opened. Kind 10
 * drives a player from a focus flag. The last test checks that `CreateSegmentReference` links each
 * new segment to the one passed as its predecessor.
 */
package ff

import android.content.Intent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FfTest {
    private val log = ArrayList<String>()

    @Test fun everyKindRunsItsCallback() {
        // Locks first so that kind 0 can be seen releasing the mutex.
        val lock = Mutex().apply { tryLock() }
        UnaryCallbacks(lock, MutexWaiter()).invoke(null)
        assertFalse(lock.isLocked)
        val app = RuntimeEnvironment.getApplication()
        // Kind 1 is expected to return the intent component as a short flattened string, where
        // ".MainActivity" stands for a class inside the package.
        assertEquals("com.lorsavik.zeka/.MainActivity", UnaryCallbacks(app, 1).invoke(Intent().setClassName(app, "com.lorsavik.zeka.MainActivity")))
        val int = kf.e_2("kotlin.Int", emptyArray(), emptyArray())
        assertEquals("id: kotlin.Int", UnaryCallbacks(kf.e_2("Outer", arrayOf("id"), arrayOf(int)), 2).invoke(0))
        assertEquals(listOf("note"), buildClassSerialDescriptor("Outer") { UnaryCallbacks(mf.v_2(listOf("note")), 3).invoke(this) }.annotations)
        assertEquals("n: kotlin.Int", UnaryCallbacks(mf.q0_2(arrayOf("n"), arrayOf(int)), 4).invoke(0))
        val holder = n4.p_2()
        UnaryCallbacks(holder, 5).invoke(x4.b())
        assertNotNull(holder.g)
        val encoder = of.o_2().apply { a.add("outer"); a.add("key") }
        UnaryCallbacks(encoder, 6).invoke(JsonPrimitive(1))
        assertEquals(mapOf("key" to JsonPrimitive(1)), encoder.content)
        val ref = Ref.ObjectRef<Any?>()
        UnaryCallbacks(ref, 7).invoke(JsonPrimitive("x"))
        assertEquals(JsonPrimitive("x"), ref.element)
        assertEquals(42, UnaryCallbacks(dd.c_2 { 42 }, 8).invoke(null))
        // Kind 11 maps each element, and the collection itself is printed as "(this Collection)",
        // the `AbstractCollection` wording for a self-reference.
        intArrayOf(1).asList().let { assertEquals(listOf("(this Collection)", "a"), listOf(it, "a").map(UnaryCallbacks(it, 11))) }
    }

    @Test fun storeFailsAndClosesOnlyAnOpenedConnectionThenPlayerFollowsFocus() {
        val store = t0.z_2(lazy { object : t0.f0_2 { override fun close() { log.add("close") } } })
        val error = IllegalStateException()
        // The lazy connection has not been created yet, so this call only stores the error and
        // closes nothing.
        UnaryCallbacks(store, 9).invoke(error)
        assertSame(error, (store.h.b() as t0.i0_2).b)
        // Forces the lazy, so that the next kind 9 call has a connection to close.
        store.j.value
        UnaryCallbacks(store, 9).invoke(null)
        val player = object : vf.Player {
            override fun pause() { log.add("pause") }
            override fun start() { log.add("start") }
        }
        // A true argument pauses and a false one starts, which the log order "pause", "start"
        // shows. A null player records nothing.
        UnaryCallbacks(vf.n_2(player), 10).invoke(true)
        UnaryCallbacks(vf.n_2(player), 10).invoke(false)
        UnaryCallbacks(vf.n_2(null), 10).invoke(true)
        assertEquals(listOf("close", "pause", "start"), log)
    }

    @Test fun createSegmentLinksSegments() {
        val first = CreateSegmentReference.instance.invoke(1L, null)
        val second = CreateSegmentReference.instance.invoke(2L, first)
        assertEquals(2L to first, second.id to second.prev)
        assertNull(first.prev)
    }
}
