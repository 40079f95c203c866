// Play Billing listeners of the merged purchases helpers: each hands one result to its request.
// Also the plugin's state listener: initialize and register an update observer.
package listeners

import playclient.ClientResult
import playclient.PurchasesListener
import requests.BillingRequest
import requests.ConnectionRequest
import requests.QueryRequest
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class ResultListener(private val kind: Int, private val closed: AtomicBoolean, private val request: ConnectionRequest) {
    fun onResult(result: ClientResult, purchases: List<Any>?) {
        if (!closed.getAndSet(true)) request.onResult(result)
    }
}

class HistoryListener(private val closed: AtomicBoolean, private val request: QueryRequest, private val date: Date, private val kind: Int) :
    PurchasesListener {
    override fun onQueryPurchasesResponse(result: ClientResult, purchases: List<Any>) {
        if (!closed.getAndSet(true)) BillingRequest.deliver(request, result, purchases, date, 0)
    }
}

interface StateListener {
    fun initialize(application: android.app.Application, callback: core.InitCallback)

    fun registerObserver(observer: core.UpdateListener)
}
