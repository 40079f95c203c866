/*
 * load serves a stored blob without fetching. Otherwise it fetches the blob and stores it, and a
 * fetch that throws stores nothing. The queue is a plain map guarded by locking on itself.
 * Re-enqueueing a name replaces its priority but keeps its first position.
 */
package app.config

import java.util.concurrent.ConcurrentHashMap

/** Remote config blobs: [stored] holds those stored, [enqueue] queues a name for prefetch, [load] gives one, fetching it once. */
class BlobRepository(@JvmField val stored: Blobs, private val fetch: suspend (String) -> ByteArray) {
    @JvmField
    val queued = LinkedHashMap<String, BlobPriority>()

    fun enqueue(name: String, priority: BlobPriority) {
        synchronized(queued) { queued[name] = priority }
    }

    suspend fun load(name: String): ByteArray = stored.blobs[name] ?: fetch(name).also { stored.blobs[name] = it }

    class Blobs {
        @JvmField
        val blobs = ConcurrentHashMap<String, ByteArray>()

        fun contains(name: String): Boolean = blobs.containsKey(name)
    }
}
