/*
 * The dispatch helper posts the task to the work queue with the given delay and returns whatever
 * post returns.
 */
package app.network

import app.concurrent.WorkQueue
import app.sdk.Delay
import backend.PurchasesBackend

class RequestDispatcher(val executor: Any, val backend: PurchasesBackend) {
    companion object {
        @JvmStatic
        fun dispatch(task: Runnable, queue: WorkQueue, delay: Delay) = queue.post(task, delay)
    }
}
