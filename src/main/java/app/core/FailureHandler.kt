package app.core

fun interface FailureHandler {
    fun onError(error: PurchaseError)
}
