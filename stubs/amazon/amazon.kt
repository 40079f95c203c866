// Stand-in for the purchases SDK's Amazon product data requests: the pending requests by Amazon request id.
package amazon

import app.core.PurchaseError
import com.amazon.device.iap.model.RequestId

class ProductRequest(@JvmField val skus: List<String>, @JvmField val callback: (PurchaseError) -> Unit)

class ProductRequests {
    @JvmField
    val pending = HashMap<RequestId, ProductRequest>()
}
