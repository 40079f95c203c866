// Reward request of the merged ads helpers: the sink its result map is sent to, and its error callback.
package rewards

import app.core.PurchaseError

typealias RewardErrorHandler = (PurchaseError) -> Unit

class RewardRequest(@JvmField val result: Result) {
    fun interface Result {
        fun send(value: Any?)
    }
}
