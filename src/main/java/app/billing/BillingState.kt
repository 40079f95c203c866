package app.billing

import app.core.PurchaseError

class BillingState {
    @Volatile
    var receiver: ErrorReceiver? = null

    fun errorReceiver(): ErrorReceiver? = receiver

    fun interface ErrorReceiver {
        fun onError(error: PurchaseError)
    }
}
