package ff

import android.content.Intent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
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
        val lock = Mutex().apply { tryLock() }
        c_2(lock, MutexWaiter()).invoke(null)
        assertFalse(lock.isLocked)
        val app = RuntimeEnvironment.getApplication()
        assertEquals("com.lorsavik.zeka/.MainActivity", c_2(app, 1).invoke(Intent().setClassName(app, "com.lorsavik.zeka.MainActivity")))
        val int = kf.e_2("kotlin.Int", emptyArray(), emptyArray())
        assertEquals("id: kotlin.Int", c_2(kf.e_2("Outer", arrayOf("id"), arrayOf(int)), 2).invoke(0))
        val builder = kf.a_2()
        c_2(mf.v_2(listOf("note")), 3).invoke(builder)
        assertEquals(listOf("note"), builder.b_3)
        assertEquals("n: kotlin.Int", c_2(mf.q0_2(arrayOf("n"), arrayOf(int)), 4).invoke(0))
        val holder = n4.p_2()
        c_2(holder, 5).invoke(x4.b())
        assertNotNull(holder.g)
        val encoder = of.o_2().apply { a.add("outer"); a.add("key") }
        c_2(encoder, 6).invoke(JsonPrimitive(1))
        assertEquals(mapOf("key" to JsonPrimitive(1)), encoder.content)
        val ref = Ref.ObjectRef<Any?>()
        c_2(ref, 7).invoke(JsonPrimitive("x"))
        assertEquals(JsonPrimitive("x"), ref.element)
        assertEquals(42, c_2(dd.c_2 { 42 }, 8).invoke(null))
        assertEquals("[a, (this Collection)]", xd.d_2().apply { add("a"); add(this) }.toString())
    }

    @Test fun storeFailsAndClosesOnlyAnOpenedConnectionThenPlayerFollowsFocus() {
        val store = t0.z_2(wd.LazyValue { object : t0.f0_2 { override fun close() { log.add("close") } } })
        val error = IllegalStateException()
        c_2(store, 9).invoke(error)
        assertSame(error, (store.h.b() as t0.i0_2).b)
        store.j.value
        c_2(store, 9).invoke(null)
        val player = object : vf.Player {
            override fun pause() { log.add("pause") }
            override fun start() { log.add("start") }
        }
        c_2(vf.n_2(player), 10).invoke(true)
        c_2(vf.n_2(player), 10).invoke(false)
        c_2(vf.n_2(null), 10).invoke(true)
        assertEquals(listOf("close", "pause", "start"), log)
    }

    @Test fun createSegmentLinksSegments() {
        val first = CreateSegmentReference.instance.invoke(1L, null)
        val second = CreateSegmentReference.instance.invoke(2L, first)
        assertEquals(2L to first, second.id to second.prev)
        assertNull(first.prev)
    }
}
