// Stand-in for the data store library's store, its state and storage connection, as the renamed package t0.
package t0

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

/** A store: its current state [h] and its lazily opened storage connection [j]. */
class z_2(@JvmField val j: Lazy<Any?>) {
    @JvmField
    val h = StateCache()

    /** The stored data, as the storage holds it. */
    @JvmField
    var k: Any? = null

    private val writer = Writer()

    fun g(): Writer = writer

    class Writer {
        private val mutex = Mutex()

        suspend fun b(block: suspend () -> Any?): Any? = mutex.withLock { block() }
    }

    companion object {
        /** Reads the storage into the state, one version on. */
        @JvmStatic
        fun d(store: z_2) {
            val version = (store.h.b() as? d_2)?.a ?: 0
            store.h.c(d_2(store.k, version + 1))
        }

        /** Handles [update] and answers it with the new data or the failure. */
        @JvmStatic
        suspend fun b(store: z_2, update: j0_2) {
            update.b.completeWith(runCatching { app.config.SuspendTask(store, update, 19).invoke(null) })
        }
    }
}

/** A store's state. */
abstract class s0_2

/** Data [b] read or written at version [a]. */
class d_2(@JvmField val b: Any?, @JvmField val a: Int) : s0_2()

/** Reading the storage failed with [b]. */
class l0_2(@JvmField val b: Throwable) : s0_2()

/** Not read yet. */
object t0_2 : s0_2()

class k0_2 : s0_2()

/** An update: transform [d] run in [a], answered through [b]; [c] is the state its sender saw. */
class j0_2(@JvmField val d: suspend (Any?) -> Any?, @JvmField val b: CompletableDeferred<Any?>, @JvmField val c: Any?, @JvmField val a: CoroutineContext)

/** What a migration may do: update the data. */
fun interface k_2 {
    suspend fun a(transform: suspend (Any?) -> Any?): Any?
}

/** Holds a store's state: [b] reads it, [c] replaces it. */
class StateCache {
    @Volatile
    private var state: Any? = null

    fun b(): Any? = state

    fun c(value: Any?) {
        state = value
    }
}

/** The final state of a store that failed with [b]. */
class i0_2(@JvmField val b: Throwable) : s0_2()

/** A connection to a store's storage. */
interface f0_2 {
    fun close()
}
