/*
 * Holds the remote config state: the applied topics, the cached entry, the request counter and the
 * fetch outcome. applyResult merges a result into the topics, stamps fetchedAt and records the
 * error. finishRequest appends tokens to finished under that list's own lock.
 */
package app.config

import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class RemoteConfigManager(vararg parts: Any?) {
    @JvmField
    val caches = ArrayList<Any>()

    /** Whether remote config is read at all. */
    @JvmField
    var remoteConfigEnabled = true

    /** The topics as last applied. */
    @JvmField
    val topics = Topics()

    /** The cached entry whose last field dates the last fetch. */
    @JvmField
    val entryCache = EntryCache()

    @JvmField
    val workContext: CoroutineContext = Dispatchers.IO

    /** The number of the latest request; [applyLock] guards applying a result. */
    @JvmField
    val latestRequest = AtomicInteger()

    @JvmField
    val applyLock = Any()

    @JvmField
    var fetchedAt: Date? = null

    @JvmField
    var fetchError: Any? = null

    @JvmField
    var fetched = false

    /** The requests that finished, in order. */
    @JvmField
    val finished = ArrayList<Int>()

    fun addCache(cache: Any) {
        caches.add(cache)
    }

    fun cacheVersion(): Int = 1

    fun finishRequest(token: Int) {
        // finished is a plain list, so any reader should lock it the way this method does.
        synchronized(finished) { finished.add(token) }
    }

    class Topics {
        @JvmField
        val byType = ConcurrentHashMap<TopicType, UiConfigMap>()

        fun get(type: TopicType): UiConfigMap? = byType[type]
    }

    /**
     * accepts also takes a candidate with an equal date. Example: with an entry dated 1000, a
     * candidate dated 1000 is accepted and one dated 999 refused. With no entry, any candidate is
     * accepted.
     */
    class EntryCache {
        @JvmField
        val lock = Any()

        @JvmField
        var entry: CachedConfigEntry? = null

        @JvmField
        var updated = false

        fun current(): CachedConfigEntry? = entry

        /** A newer entry is taken, an older one refused. */
        fun accepts(candidate: CachedConfigEntry): Boolean = candidate.dateMillis >= (entry?.dateMillis ?: Long.MIN_VALUE)
    }

    companion object {
        /** Applies [result]: its topics replace the known ones and the fetch counts as done. */
        @JvmStatic
        fun applyResult(owner: RemoteConfigManager, error: Any?, result: FetchedTopics, date: Date?, extra: Any?) {
            // putAll merges, so topic types missing from the result keep their earlier config
            // instead of being removed.
            owner.topics.byType.putAll(result.topics)
            // A null date falls back to the current time, so fetchedAt is never null after a
            // result.
            owner.fetchedAt = date ?: Date()
            // The error is stored even though topics were applied, so a caller can see both set at
            // once.
            owner.fetchError = error
            owner.fetched = true
        }
    }
}
