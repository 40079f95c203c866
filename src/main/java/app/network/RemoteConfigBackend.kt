/*
 * Pending callbacks sit in a map from cache key to list, guarded by this backend's lock. The first
 * pair for a key creates the list and schedules the request. The worker removes the whole list
 * before delivering the result.
 */
package app.network

import app.core.ErrorDetail
import app.core.PurchaseError
import app.util.CallbackPair
import backend.RemoteConfigServer
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Sends the remote config requests to [server] on [requestDispatcher]; callers of a request that
 * is already in flight for the same cache key wait for its answer.
 */
class RemoteConfigBackend(
    @JvmField val appConfig: AppConfig,
    @JvmField val server: RemoteConfigServer,
    @JvmField val requestDispatcher: Executor = Executors.newSingleThreadExecutor(),
) {
    @JvmField val remoteConfigCallbacks = HashMap<RequestCacheKey, MutableList<CallbackPair>>()

    @Suppress("UNCHECKED_CAST")
    fun enqueueRequest(
        dispatcher: Executor,
        call: ConfigRequestCall,
        callbacks: MutableMap<RequestCacheKey, MutableList<CallbackPair>>,
        cacheKey: RequestCacheKey,
        pair: CallbackPair,
        delay: RequestDelay,
    ) {
        // The lock is this backend, not the map, so any map passed in is guarded by the same lock.
        synchronized(this) {
            callbacks[cacheKey]?.let {
                it.add(pair)
                // A request for this key is already pending, so this pair waits for that result
                // and nothing new is scheduled.
                return
            }
            callbacks[cacheKey] = mutableListOf(pair)
        }
        // The wait and the network call run on the dispatcher, outside the lock, so other callers
        // can still enqueue in the meantime.
        dispatcher.execute {
            // DEFAULT holds the worker for 2000 ms before the call. On a single-thread executor
            // this also delays every request queued behind it.
            Thread.sleep(delay.millis)
            // The outcome is captured as a Result, so a thrown call still reaches every waiting
            // callback.
            val result = runCatching { call.execute() }
            // Removing the list under the lock closes the group: a pair that arrives later starts
            // a new request instead of joining one that is already answered.
            val waiting = synchronized(this) { callbacks.remove(cacheKey) }.orEmpty()
            for (callback in waiting) {
                result.onSuccess { (callback.onSuccess as (Any?) -> Unit)(it) }.onFailure { e ->
                    val error = PurchaseError(ErrorDetail.NetworkError, e.message)
                    // Only an IOException is marked SHOULD_RETRY; any other exception gets
                    // SHOULD_NOT_RETRY.
                    val decision = if (e is IOException) RetryDecision.SHOULD_RETRY else RetryDecision.SHOULD_NOT_RETRY
                    // A two-argument error callback also receives the retry decision. Any other
                    // callback is treated as taking the error alone.
                    when (val onError = callback.onError) {
                        is Function2<*, *, *> -> (onError as (PurchaseError, RetryDecision) -> Unit)(error, decision)
                        else -> (onError as (PurchaseError) -> Unit)(error)
                    }
                }
            }
        }
    }
}
