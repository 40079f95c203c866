/*
 * Routes each status to exactly one handler. For example, 204 runs onSuccess, 404 reports a
 * failure with received true, and 500 reports one with received false and no errors.
 */
package app.sync

import app.core.ErrorDetail
import app.core.PurchaseError

/** A 2xx status is a success; any other is a failure, which the backend received when it is a 4xx. */
class SyncResponse(val kind: Int, val onSuccess: SyncSuccess, val onFailure: SyncFailure) {
    fun onResponse(status: Int) {
        if (status in 200..299) onSuccess.invoke()
        else onFailure.invoke(PurchaseError(ErrorDetail.NetworkError, "HTTP $status"), status in 400..499, emptyList<Any>())
    }
}
