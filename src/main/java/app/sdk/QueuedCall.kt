/*
 * Posts an empty body to a subscriber path and settles the queued callbacks under key through
 * CallQueue.complete. For example, first "u1" and second "offerings" give
 * "/subscribers/u1/offerings".
 */
package app.sdk

import app.core.ErrorDetail
import app.core.PurchaseError
import app.store.CallQueue
import java.io.IOException

/** Asks the backend for [second] of [first] and completes the callbacks queued under [key]. */
class QueuedCall(val first: String?, val second: String, val queue: CallQueue, val key: List<*>, val kind: Int) : Runnable {
    override fun run() {
        val path = "/subscribers/" + first + "/" + second
        val status = try {
            queue.dispatcher.backend.post(path, emptyMap<Any, Any>())
        } catch (e: IOException) {
            queue.complete(key, null, PurchaseError(ErrorDetail.NetworkError, e.message))
            return
        }
        // Only a 2xx status clears the error; for example, 404 passes the status along with a
        // NetworkError "HTTP 404".
        queue.complete(key, status, if (status in 200..299) null else PurchaseError(ErrorDetail.NetworkError, "HTTP $status"))
    }
}
