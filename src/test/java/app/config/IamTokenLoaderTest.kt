/*
 * Tests the concurrent blob loader fetchAll, resolveWithWorkflowLock, and IamTokenStore's restore
 * routine that reads tokens from two directories and then writes queued tokens out. fetchAll must
 * keep the input order and cancel sibling fetches when one fails. Restoring must merge stored
 * tokens under ones already in memory, tell each load listener once, mark the store loaded and
 * persistent, and survive a listing failure.
 */
package app.config

import backend.RemoteConfigServer
import iam.IamTokenStore
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import workflow.WorkflowResolver
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class IamTokenLoaderTest {
    private val server = RemoteConfigServer()
    private val request = RemoteConfigRequest("https://main")
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun fetchAllFetchesEveryNameConcurrentlyInOrder() = runBlocking {
        server.blobs["a"] = byteArrayOf(1)
        server.blobs["b"] = byteArrayOf(2)
        // Results follow the order of the names passed in, so "b" comes first even though "a" was
        // stored first.
        val blobs = fetchAll(listOf("b", "a"), RemoteConfigFetcher(server), request)
        assertEquals(listOf("b" to 2.toByte(), "a" to 1.toByte()), blobs.map { it.key to it.value.single() })
    }

    @Test
    fun oneFailedFetchCancelsTheRest() {
        val started = CompletableDeferred<Unit>()
        val cancelled = CompletableDeferred<Unit>()
        // "slow" signals that it has started and then suspends until cancelled, while "missing"
        // waits for that signal before failing at the server, so the failure always arrives while
        // "slow" is still running.
        val fetcher = object : RemoteConfigFetcher(server) {
            override suspend fun fetch(request: RemoteConfigRequest, name: String): ByteArray {
                if (name == "missing") started.await().also { return super.fetch(request, name) }
                started.complete(Unit)
                try { awaitCancellation() } finally { cancelled.complete(Unit) }
            }
        }
        assertThrows(IOException::class.java) { runBlocking { fetchAll(listOf("slow", "missing"), fetcher, request) } }
        // The finally block of the suspended fetch has run, proving it was cancelled rather than
        // left running.
        assertTrue(cancelled.isCompleted)
    }

    @Test
    fun resolveWithWorkflowLockRunsUnderTheResolversLock() = runBlocking {
        val resolver = WorkflowResolver().apply { bodies["flow"] = "body" }
        var seen: Any? = null
        // The callback receives the lookup while the resolver's mutex is held, and reads the body
        // through it.
        resolveWithWorkflowLock(resolver, { name, lookup -> seen = resolver.mutex.isLocked to lookup(name) }, "flow")
        assertEquals(true to "body", seen)
    }

    /**
     * Queues a write of c = 3 and closes the channel before restoring, so the persisting loop can
     * drain it and return.
     */
    private fun restore(store: IamTokenStore) = runBlocking {
        store.pendingWrites.trySend(IamTokenStore.TokenWrite("c", "3"))
        store.pendingWrites.close()
        store.restoreAndPersistTokens(app, "iam", Dispatchers.IO, Dispatchers.Default)
    }

    @Test
    fun storedTokensAreRestoredListenersToldOnceAndQueuedWritesPersisted() {
        // Token "a" is stored under filesDir and "b" under noBackupFilesDir, while "a" is also
        // already set in memory.
        File(app.filesDir, "iam").apply { mkdirs() }.resolve("a").writeText("stored")
        File(app.noBackupFilesDir, "iam").apply { mkdirs() }.resolve("b").writeText("2")
        val store = IamTokenStore()
        val told = ArrayList<Boolean>()
        store.tokens["a"] = "set"
        store.loadListeners.add { told.add(it) }
        restore(store)
        // The in-memory "a" wins over the stored value, and "b" comes from noBackupFilesDir.
        assertEquals(mapOf("a" to "set", "b" to "2"), store.tokens)
        // The listener is told once with true and then removed.
        assertEquals(listOf(true), told)
        assertTrue(store.loaded && store.persistent && store.loadListeners.isEmpty())
        assertEquals("3", File(app.filesDir, "iam/c").readText())
    }

    @Test
    fun aListingFailureStillRestoresAndPersists() {
        // A plain file where the directory should be makes listing fail; restore carries on with
        // no tokens, logs the failure and still persists the queued write.
        File(app.noBackupFilesDir, "iam").writeText("not a directory")
        val store = IamTokenStore()
        val told = ArrayList<Boolean>()
        store.loadListeners.add { told.add(it) }
        restore(store)
        assertEquals(listOf(true), told)
        assertTrue(store.tokens.isEmpty() && store.persistent)
        assertTrue(ShadowLog.getLogs().any { it.msg == "Failed to list IAM tokens; treating storage as empty." })
        assertEquals("3", File(app.filesDir, "iam/c").readText())
    }
}
