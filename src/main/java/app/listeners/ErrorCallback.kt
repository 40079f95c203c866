package app.listeners

import app.core.PurchaseError

fun interface ErrorCallback {
    fun onError(error: PurchaseError)
}
