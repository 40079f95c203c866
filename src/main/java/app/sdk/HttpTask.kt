/*
 * Posts body once per run. An IOException becomes a NetworkError that carries the exception
 * message and returns early, so onError and response.onResponse are never both called in one run.
 */
package app.sdk

import app.core.ErrorDetail
import app.core.PurchaseError
import app.endpoints.UserEndpoint
import app.network.RequestDispatcher
import app.sync.SyncResponse
import java.io.IOException

/** Posts [body] to [endpoint]; a transport failure goes to [onError], a reply to [response]. */
class HttpTask(
    val dispatcher: RequestDispatcher,
    val endpoint: UserEndpoint,
    val body: Map<*, *>,
    val key: String,
    val onError: (Any?) -> Any?,
    val response: SyncResponse,
) : Runnable {
    override fun run() {
        val status = try {
            dispatcher.backend.post(endpoint.path, body)
        } catch (e: IOException) {
            onError(PurchaseError(ErrorDetail.NetworkError, e.message))
            return
        }
        // Any status, 2xx or not, goes to the response, which decides whether it counts as
        // success.
        response.onResponse(status)
    }
}
