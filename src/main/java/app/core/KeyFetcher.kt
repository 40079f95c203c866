/*
 * Answers fetches per user and key from a cache or, on a miss, from the source, and reports
 * through the listener.
 */
package app.core

import java.util.concurrent.ConcurrentHashMap

/** Values by key and user, from [source] unless a cached one may be used. */
class KeyFetcher(private val source: (key: String, userId: String) -> Any?) {
    private val cache = ConcurrentHashMap<String, Any>()

    fun fetch(key: String, policy: FetchPolicy, userId: String, mode: Int, force: Boolean, listener: FetchListener) {
        // The entry key joins user and key: user u1 and key offers give u1/offers, so each user
        // gets separate entries.
        val cacheKey = "$userId/$key"
        val cached = cache[cacheKey]
        // The cache answers only when an entry exists and force is false. With force true, the
        // source is always called.
        if (cached != null && policy == FetchPolicy.CACHED_OR_FETCHED && !force) return listener.onSuccess(cached)
        val value = try {
            source(key, userId)
        } catch (e: Exception) {
            // A source exception is reported as a NetworkError and nothing is cached.
            return listener.onError(PurchaseError(ErrorDetail.NetworkError, e.message))
        }
        // Null results are not cached, so the next fetch asks the source again.
        if (value != null) cache[cacheKey] = value
        listener.onSuccess(value)
    }
}
