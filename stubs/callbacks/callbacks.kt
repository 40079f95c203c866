// Purchases query callback of the merged purchases helpers.
package callbacks

import playclient.ClientResult
import requests.BillingRequest
import requests.QueryRequest

class PurchasesCallback(private val request: QueryRequest, private val kind: Int) : (ClientResult, List<Any>) -> Unit {
    override fun invoke(result: ClientResult, purchases: List<Any>) = BillingRequest.deliver(request, result, purchases, null, 0)
}
