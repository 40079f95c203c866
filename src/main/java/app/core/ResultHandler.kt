/*
 * A two-argument callback on a StoreController whose action is chosen by branch. Branch 0 reports
 * a product error for a purchase record, branch 1 marks backup data changed and posts account work
 * to the UI thread, and any other value applies an account for a user id and marks the controller
 * busy.
 */
package app.core

import app.models.PurchaseRecord
import kotlin.jvm.internal.Lambda

class ResultHandler(
    val owner: StoreController,
    val branch: Int
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?): Unit {
        when (branch) {
            0 -> {
                val record = p1 as PurchaseRecord
                val error = p2 as PurchaseError
                // Only the first product id is looked up, so an empty productIds list throws, and
                // an id that findProduct does not resolve skips onProductError.
                val productId = record.productIds[0]
                val product = owner.findProduct(productId)
                if (product != null) owner.onProductError(product, error)
            }

            1 -> {
                val record = p1 as PurchaseRecord
                val account = p2 as AccountInfo
                // dataChanged runs on the calling thread before the UI work is posted.
                owner.backup.dataChanged()
                owner.uiThread.post(androidx.fragment.app.n_2(owner, account, record, 4))
            }

            else -> {
                val account = p1 as AccountInfo
                val userId = p2 as String
                owner.applyAccount(account, userId)
                // setBusy(true) runs only after applyAccount returns.
                owner.setBusy(true)
            }
        }
    }
}
