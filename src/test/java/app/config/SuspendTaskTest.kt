/*
 * Tests SuspendTask kinds 21 and 19 against a t0.z_2 store, kinds 1 and 2 against a
 * RemoteConfigManager that applies results only for its latest request token, and kinds 6 and 7
 * that handle Glance widget failures. Glance errors are read back from the GlanceAppWidget log tag
 * as simple exception class names.
 */
package app.config

import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import java.io.IOException
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class SuspendTaskTest {
    private val store = t0.z_2(lazy { null })

    /**
     * Builds an update whose transform appends "+b" to its input and whose deferred receives the
     * result; the third argument is the state passed in as seen.
     */
    private fun update(seen: Any?) = t0.j0_2({ "$it+b" }, CompletableDeferred(), seen, EmptyCoroutineContext)

    private fun invoke(task: SuspendTask, param: Any? = null) = runBlocking { task.invoke(param) }

    private fun glanceErrors() = ShadowLog.getLogsForTag("GlanceAppWidget").map { it.throwable.javaClass.simpleName }

    @Test
    fun anUpdateSentToTheStoreWritesTheTransformedData() {
        store.h.c(t0.d_2("a", 1))
        val update = update(null)
        // Starting from "a" with number 1, kind 21 completes the deferred with "a+b", stores "a+b"
        // with number 2, and sets k to "a+b".
        invoke(SuspendTask(null, store, 21), update)
        assertEquals("a+b", runBlocking { update.b.await() })
        assertEquals("a+b" to 2, (store.h.b() as t0.d_2).let { it.b to it.a })
        assertEquals("a+b", store.k)
    }

    @Test
    fun onlyTheLatestTokenAppliesItsResultButEveryTokenIsReported() {
        // latestRequest is 2, so token 1's topics and date are ignored and fetched stays false
        // with no fetchedAt.
        val owner = RemoteConfigManager().apply { latestRequest.set(2) }
        val topics = mapOf(TopicType.SubscriberDimensions to UiConfigMap())
        invoke(SuspendTask(owner, 1, FetchedTopics(topics), 1))
        invoke(SuspendTask(owner, 1, Date(5), 2))
        assertEquals(false to null, owner.fetched to owner.fetchedAt)
        owner.entryCache.entry = CachedConfigEntry(1, 2, 3, 4, 5, 0)
        // Token 2 applies its topics and writes date 5 into the cached entry, while finished
        // records every token, including the stale one.
        invoke(SuspendTask(owner, 2, FetchedTopics(topics), 1))
        invoke(SuspendTask(owner, 2, Date(5), 2))
        assertEquals(topics, owner.topics.byType)
        assertEquals(5L, owner.entryCache.entry!!.dateMillis)
        assertEquals(listOf(1, 1, 2, 2), owner.finished)
    }

    @Test
    fun kind6EndsQuietlyOnCancellationAndLogsOtherFailures() {
        class Receiver(private val failure: Throwable?) : GlanceAppWidgetReceiver() {
            override val glanceAppWidget: Any get() = failure?.let { throw it } ?: Any()
        }
        val app = RuntimeEnvironment.getApplication()
        // A CancellationException from glanceAppWidget ends kind 6 without logging anything.
        invoke(SuspendTask(app, Receiver(CancellationException()), 6))
        assertEquals(emptyList<String>(), glanceErrors())
        // A receiver whose widget is a plain object leads to a logged NullPointerException instead
        // of a thrown one.
        invoke(SuspendTask(app, Receiver(null), 6))
        assertEquals(listOf("NullPointerException"), glanceErrors())
    }

    @Test
    fun kind7RethrowsCancellationAndLogsOtherFailures() {
        val cancelled = object : Intent() {
            override fun getExtras() = throw CancellationException()
        }
        // Kind 7 rethrows cancellation from getExtras, while a plain Intent's
        // IllegalArgumentException is only logged.
        assertThrows(CancellationException::class.java) { invoke(SuspendTask(cancelled, null, 7)) }
        invoke(SuspendTask(Intent(), null, 7))
        assertEquals(listOf("IllegalArgumentException"), glanceErrors())
    }

    @Test
    fun aFailedReadIsRetriedOnlyByTheUpdateThatSawIt() {
        // The store holds a failed read; an update that saw t0.t0_2 gets the same IOException
        // rethrown.
        val failed = t0.l0_2(IOException("read"))
        store.h.c(failed)
        assertSame(failed.b, assertThrows(IOException::class.java) { invoke(SuspendTask(store, update(t0.t0_2), 19)) })
        store.k = "stored"
        // An update that saw the failed state retries the read, so it picks up "stored" and
        // appends "+b".
        assertEquals("stored+b", invoke(SuspendTask(store, update(failed), 19)))
    }
}
