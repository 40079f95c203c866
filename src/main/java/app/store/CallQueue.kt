/*
 * Coalesces calls by key. The first enqueue for a key dispatches its call with the given delay,
 * later enqueues only wait, and complete answers every waiter.
 */
package app.store

import app.concurrent.WorkQueue
import app.core.CompletionTask
import app.core.FailureHandler
import app.core.PurchaseError
import app.network.RequestDispatcher
import app.sdk.Delay

/** Calls keyed by their arguments: a call already waiting for the same key only adds its callbacks. */
class CallQueue(val dispatcher: RequestDispatcher) {
    val callbacks = HashMap<List<*>, MutableList<Pair<CompletionTask, FailureHandler>>>()

    fun enqueue(
        callbacks: MutableMap<List<*>, MutableList<Pair<CompletionTask, FailureHandler>>>,
        call: Runnable,
        dispatcher: RequestDispatcher,
        key: List<*>,
        pair: Pair<CompletionTask, FailureHandler>,
        delay: Delay,
    ) {
        // enqueue works on the map it is passed. Given this queue's callbacks, two enqueues for
        // ["u1", "offerings"] dispatch once, and complete answers both.
        val waiting = callbacks[key]
        if (waiting != null) {
            waiting.add(pair)
            return
        }
        callbacks[key] = mutableListOf(pair)
        RequestDispatcher.dispatch(call, dispatcher.executor as WorkQueue, delay)
    }

    /** Hands the result, or else the error, to every callback waiting for [key]. */
    fun complete(key: List<*>, result: Any?, error: PurchaseError?) {
        // The key is removed under the lock before any callback runs. So a later enqueue on this
        // map for the same key dispatches a new call, and a repeated complete returns at once.
        val waiting = synchronized(this) { callbacks.remove(key) } ?: return
        for ((completion, failure) in waiting) {
            if (error == null) completion(result) else failure.onError(error)
        }
    }
}
