// Billing requests of the merged purchases helpers: what each query or call answers to.
package requests

import app.core.PurchaseError
import playclient.ClientResult
import java.util.Date

class HistoryParams(@JvmField val productType: String)

class PurchasesParams(@JvmField val productType: String)

class QueryRequest(@JvmField val params: Any, @JvmField val onResult: (ClientResult, Any?) -> Unit)

class ConnectionRequest(@JvmField val onResult: (ClientResult) -> Unit)

class BillingRequest(private val success: () -> Unit, @JvmField val onError: (PurchaseError) -> Unit) {
    fun onSuccess() = success()

    companion object {
        @JvmStatic
        fun deliver(request: QueryRequest, result: ClientResult, purchases: Any?, date: Date?, mask: Int) =
            request.onResult(result, purchases)
    }
}
