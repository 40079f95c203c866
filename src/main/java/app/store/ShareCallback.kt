/*
 * Routes a share session's outcome: onResult passes both values to the handler, and onError passes
 * the error to the listener.
 */
package app.store

import app.core.PurchaseError
import app.core.RequestListener
import app.core.ResultHandler

/** The end of a share session started for [key]: a result goes to [handler], an error to [listener]. */
class ShareCallback(val service: StoreService, val key: String, val handler: ResultHandler, val listener: RequestListener) {
    fun onResult(first: Any?, second: Any?) = handler.invoke(first, second)

    fun onError(error: PurchaseError) = listener.onError(error)
}
