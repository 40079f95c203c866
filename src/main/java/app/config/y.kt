package app.config

import java.util.concurrent.ConcurrentHashMap

/** Remote config blobs: [a] holds those stored, [c] queues a name for prefetch, [d] gives one, fetching it once. */
class y(@JvmField val a: Blobs, private val fetch: suspend (String) -> ByteArray) {
    @JvmField
    val queued = LinkedHashMap<String, BlobPriority>()

    fun c(name: String, priority: BlobPriority) {
        synchronized(queued) { queued[name] = priority }
    }

    suspend fun d(name: String): ByteArray = a.blobs[name] ?: fetch(name).also { a.blobs[name] = it }

    class Blobs {
        @JvmField
        val blobs = ConcurrentHashMap<String, ByteArray>()

        fun y(name: String): Boolean = blobs.containsKey(name)
    }
}
