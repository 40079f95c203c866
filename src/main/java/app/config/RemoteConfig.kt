/*
 * Holds the topic map last applied and tells listeners when it changes. fetch bumps currentAttempt
 * and queues a backend request whose success and failure handlers capture that attempt number, so
 * only the latest request can change topics. update and invalidate each replace the map first and
 * then bump generation, passing the new number to every listener.
 */
package app.config

import app.collections.CollectionHelpers
import app.network.ConfigRequestCall
import app.network.RemoteConfigBackend
import app.network.RequestCacheKey
import app.network.RequestDelay
import app.paths.EndpointPath
import app.paths.EndpointPaths
import app.util.CallbackPair
import kotlinx.coroutines.Dispatchers
import remote.TopicListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/**
 * The remote config topics as last received from [backend]; [generation] counts each change and
 * [currentAttempt] each request.
 */
class RemoteConfig(
    @JvmField val backend: RemoteConfigBackend,
    @JvmField val remoteConfigEnabled: Boolean = true,
    @JvmField val workContext: CoroutineContext = Dispatchers.IO,
) {
    @JvmField val generation = AtomicInteger()
    @JvmField val currentAttempt = AtomicInteger()
    /**
     * Iterating over the copy-on-write list walks a snapshot, so listeners added during a
     * notification do not disturb it.
     */
    @JvmField val listeners = CopyOnWriteArrayList<TopicListener>()

    @Volatile
    var topics: Map<String, UiConfigMap> = emptyMap()
        private set

    /**
     * Gives null when the topic is absent, including after invalidate.
     */
    fun fetchTopic(type: TopicType): UiConfigMap? = topics[type.topicName()]

    /**
     * True only for the latest attempt, so failures of superseded requests can be left unlogged.
     */
    fun shouldLogFailure(attempt: Int): Boolean = currentAttempt.get() == attempt

    /** Requests the topics for [appUserId]; a failed request is handed to [FallbackConfigFetcher]. */
    fun fetch(appUserId: String, useCache: Boolean) {
        // Incremented before queueing, so the handlers built below capture this attempt, and any
        // later fetch makes them stale.
        val attempt = currentAttempt.incrementAndGet()
        val path = EndpointPath(appUserId)
        val cacheKey = RequestCacheKey(CollectionHelpers.wrap(EndpointPaths.cacheSegments(path, 3)), useCache)
        synchronized(backend) {
            backend.enqueueRequest(
                backend.requestDispatcher,
                ConfigRequestCall(backend, backend.appConfig.baseUrl, path, cacheKey, 1),
                backend.remoteConfigCallbacks,
                cacheKey,
                CallbackPair(FallbackSuccessHandler(this, attempt), FallbackConfigFetcher(this, attempt, useCache, appUserId, null)),
                RequestDelay.forState(useCache),
            )
        }
    }

    fun update(topics: Map<String, UiConfigMap>) {
        this.topics = topics
        val generation = generation.incrementAndGet()
        // Listeners run on the caller's thread, after the new map is already visible through
        // topics.
        for (listener in listeners) listener.onTopicUpdated(generation)
    }

    fun invalidate() {
        topics = emptyMap()
        val generation = generation.incrementAndGet()
        for (listener in listeners) listener.onTopicInvalidated(generation)
    }
}
