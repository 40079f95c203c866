/*
 * Each call appends its key and options to started before the error is reported, so started lists
 * every attempt in call order, although every attempt fails.
 */
package app.store

import app.core.ErrorDetail
import app.core.PurchaseError
import app.core.RequestListener

/** Share sessions with the store; the store's service can't be had here, so each start records its key and ends in an error. */
class Sharing {
    val started = ArrayList<Pair<String, ShareOptions>>()

    fun start(key: String, options: ShareOptions, callback: ShareCallback, listener: RequestListener) {
        started.add(key to options)
        callback.onError(PurchaseError(ErrorDetail.ConfigurationError, "Store sharing is not available"))
    }
}
