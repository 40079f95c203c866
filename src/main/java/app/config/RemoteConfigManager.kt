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
    var l = true

    /** The topics as last applied. */
    @JvmField
    val g = Topics()

    /** The cached entry whose last field dates the last fetch. */
    @JvmField
    val b_3 = EntryCache()

    @JvmField
    val f: CoroutineContext = Dispatchers.IO

    /** The number of the latest request; [o] guards applying a result. */
    @JvmField
    val n = AtomicInteger()

    @JvmField
    val o = Any()

    @JvmField
    var p: Date? = null

    @JvmField
    var q: Any? = null

    @JvmField
    var r = false

    /** The requests that finished, in order. */
    @JvmField
    val finished = ArrayList<Int>()

    fun l(cache: Any) {
        caches.add(cache)
    }

    fun i(): Int = 1

    fun m(token: Int) {
        synchronized(finished) { finished.add(token) }
    }

    class Topics {
        @JvmField
        val topics = ConcurrentHashMap<TopicType, UiConfigMap>()

        fun a(type: TopicType): UiConfigMap? = topics[type]
    }

    class EntryCache {
        @JvmField
        val d = Any()

        @JvmField
        var e: CachedConfigEntry? = null

        @JvmField
        var a = false

        fun h(): CachedConfigEntry? = e

        /** A newer entry is taken, an older one refused. */
        fun o(entry: CachedConfigEntry): Boolean = entry.dateMillis >= (e?.dateMillis ?: Long.MIN_VALUE)
    }

    companion object {
        /** Applies [result]: its topics replace the known ones and the fetch counts as done. */
        @JvmStatic
        fun c(owner: RemoteConfigManager, error: Any?, result: FetchedTopics, date: Date?, extra: Any?) {
            owner.g.topics.putAll(result.topics)
            owner.p = date ?: Date()
            owner.q = error
            owner.r = true
        }
    }
}
