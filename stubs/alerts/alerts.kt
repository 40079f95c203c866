// Callback types of the merged purchases helpers: a purchase error callback.
package alerts

import app.core.PurchaseError

typealias ErrorCallback = (PurchaseError) -> Unit
