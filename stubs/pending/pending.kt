// Stand-in for the purchases plugin's pending purchase: its state, its product's skus and its date.
package pending

import java.util.Date

enum class PurchaseType { PURCHASE_INITIATED, PURCHASE_COMPLETED }

class PendingProduct(@JvmField val skus: List<String>)

class PendingInfo(@JvmField val date: Date)

class PendingPurchase(@JvmField val type: PurchaseType, @JvmField val product: PendingProduct, @JvmField val info: PendingInfo)
