/*
 * Tests several PurchaseTask kinds: recording loaded purchases before reporting an error,
 * formatting product-change log text, syncing pending subscriber attributes per user, and sharing
 * queued calls with the same key. Requests go through a RequestDispatcher on a single-thread
 * scheduled executor to a PurchasesBackend stub that records paths and bodies. Tests that use the
 * executor shut it down and await termination before asserting, so every queued request has run.
 * The global log level is saved when the test is built and restored after each test.
 */
package app.core

import android.app.backup.BackupManager
import android.os.Handler
import android.os.Looper
import app.billing.AttributesStore
import app.concurrent.WorkQueue
import app.config.AttributesSyncer
import app.listeners.ErrorCallback
import app.models.StoreProduct
import app.network.RequestDispatcher
import app.purchases.PurchasesHost
import app.sdk.Delay
import app.store.CallQueue
import app.store.ShareOptions
import app.store.Sharing
import app.store.StoreService
import backend.PurchasesBackend
import logging.ErrorSource
import logging.LogConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import store.ReplacementMode
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PurchaseTaskTest {
    private val backend = PurchasesBackend()
    private val executor = Executors.newSingleThreadScheduledExecutor()
    private val dispatcher = RequestDispatcher(WorkQueue(executor), backend)
    private val store = AttributesStore()
    private val syncer = AttributesSyncer(store, PurchasesHost(dispatcher, 0))
    private val reported = ArrayList<Pair<Any?, Any?>>()
    private var done = 0
    private val level = LogConfig.level

    @After
    fun restore() {
        LogConfig.level = level
    }

    private fun sync() {
        // Runs kind 2 with no delay; done counts completions and reported collects each user with
        // its error, null on success.
        PurchaseTask(syncer, { done++ }, Delay.NONE, { user: Any?, error: Any? -> reported.add(user to error) }, "a", 2).invoke()
        // Shutdown and awaitTermination make every queued request finish before the asserts, but
        // they also end the executor, so each test can sync only once.
        executor.shutdown()
        executor.awaitTermination(5, TimeUnit.SECONDS)
    }

    @Test
    fun loadedPurchasesAreRecordedBeforeTheErrorCallback() {
        val controller = StoreController(BackupManager(RuntimeEnvironment.getApplication()), Handler(Looper.getMainLooper()), emptyList())
        val error = PurchaseError(ErrorDetail.NetworkError)
        var seen: Any? = null
        // The callback already sees loadedAt set, so loaded purchases are recorded before the
        // error is reported.
        PurchaseTask(controller, Date(5), setOf("p"), error, ErrorCallback { seen = controller.loadedAt to it }, 0).invoke()
        assertEquals(Date(5) to error, seen)
        assertEquals(setOf("p"), controller.ownedIds)
    }

    @Test
    fun productChangeText() {
        // A USER source gets the 👤 prefix and includes "- offering: o"; a null offering leaves
        // that part out, and nulls print as "null".
        assertEquals("👤 Product change started:  StoreProduct(id=p2, price=1 €)  - offering: o oldProductId: p1 replacementMode SECOND",
            PurchaseTask(ErrorSource.USER, StoreProduct("p2", "1 €"), OfferingContext("o"), "p1", ReplacementMode.SECOND, 1).invoke())
        assertEquals("ℹ️ Product change started:  StoreProduct(id=p2, price=1 €)  oldProductId: null replacementMode null",
            PurchaseTask(ErrorSource.DEBUG, StoreProduct("p2", "1 €"), OfferingContext(null), null, null, 1).invoke())
    }

    @Test
    fun pendingAttributesAreSentPerUserAndMarkedSynced() {
        store.set("a", "\$email", "a@x", 1)
        store.set("b", "\$email", "b@x", 2)
        store.set("c", "name", "C", 3)
        // Only user a gets 200; b and c get 500.
        backend.status = { if (it.contains("/a/")) 200 else 500 }
        sync()
        // One request per user is sent, in the order a, b, c.
        assertEquals(listOf("/subscribers/a/attributes", "/subscribers/b/attributes", "/subscribers/c/attributes"), backend.requests.map { it.first })
        // Each attribute is sent under its key with its value and updated_at_ms.
        assertEquals(mapOf("\$email" to mapOf("value" to "a@x", "updated_at_ms" to 1L)), backend.requests[0].second["attributes"])
        // a is reported with a null error, while b and c are reported with errors.
        assertEquals(listOf("a" to null, "b", "c"), reported.map { if (it.second == null) it else it.first })
        assertEquals(1, done)
        // Only a is marked synced; b and c still have pending attributes.
        assertEquals(setOf("b", "c"), store.all().filterValues { AttributesStore.pendingOf("", it).isNotEmpty() }.keys)
    }

    @Test
    fun nothingToSendForSyncedOrBlankUsersIsLoggedAndStillDone() {
        LogConfig.level = LogLevel.DEBUG
        // A blank user id and an already synced user leave nothing to send, so no request is made
        // but completion still fires once.
        store.set(" ", "name", "blank", 1)
        store.set("a", "name", "A", 1)
        store.markSynced("a", store.all().getValue("a"))
        sync()
        assertEquals(0, backend.requests.size)
        assertEquals(1, done)
        assertEquals("ℹ️ No subscriber attributes to synchronize.", ShadowLog.getLogsForTag("[Purchases] - DEBUG").single().msg)
    }

    @Test
    fun queuedCallsWithTheSameKeyShareOneRequestAndSharingStartsWithTheListener() {
        val service = StoreService(CallQueue(dispatcher), Sharing())
        backend.status = { 200 }
        val first = CompletionTask(service, null, "u", "p")
        val second = CompletionTask(service, null, "u", "p")
        val failures = ArrayList<PurchaseError>()
        val gate = CountDownLatch(1)
        // The gate blocks the only executor thread, so both tasks queue before any request can
        // run.
        executor.execute { gate.await() }
        PurchaseTask(service, "u", "p", FailureHandler { failures.add(it) }, first, 3).invoke()
        PurchaseTask(service, "u", "p", FailureHandler { failures.add(it) }, second, 3).invoke()
        gate.countDown()
        executor.shutdown()
        executor.awaitTermination(5, TimeUnit.SECONDS)
        // The two calls with the same key share one request, both get 200, and no failure is
        // reported.
        assertEquals(listOf("/subscribers/u/p"), backend.requests.map { it.first })
        assertEquals(listOf(200, 200, 0), listOf(first.result, second.result, failures.size))

        val options = ShareOptions("u", null)
        // Kind 4 starts sharing with exactly the given options and reports a ConfigurationError
        // through the listener.
        PurchaseTask(service, "k", options, RequestListener { failures.add(it) }, ResultHandler(StoreController(BackupManager(RuntimeEnvironment.getApplication()), Handler(Looper.getMainLooper()), emptyList()), 2), 4).invoke()
        assertSame(options, service.sharing.started.single().second)
        assertEquals(ErrorDetail.ConfigurationError, failures.single().code)
    }
}
