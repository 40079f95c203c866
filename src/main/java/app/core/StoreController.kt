/*
 * Each callback replaces fields wholesale, except productErrors, which only grows as product
 * errors arrive.
 */
package app.core

import android.app.backup.BackupManager
import android.os.Handler
import app.models.PurchaseRecord
import app.models.StoreProduct
import java.util.Date

/** The store state the purchase callbacks update: products, loaded purchases, account and busy flag. */
class StoreController(val backup: BackupManager, val uiThread: Handler, val products: List<StoreProduct>) {
    var loadedAt: Date? = null
    var ownedIds: Set<*> = emptySet<Any>()
    var lastError: PurchaseError? = null
    val productErrors = ArrayList<Pair<StoreProduct, PurchaseError>>()
    var account: AccountInfo? = null
    var userId: String? = null
    var busyState = false

    /**
     * A linear search that returns the first product with the id, or null when none matches.
     */
    fun findProduct(id: String): StoreProduct? = products.firstOrNull { it.id == id }

    fun onProductError(product: StoreProduct, error: PurchaseError) {
        productErrors.add(product to error)
    }

    fun onPurchasesLoaded(date: Date, owned: Set<*>, ids: Set<*>, error: PurchaseError?) {
        loadedAt = date
        // Takes the union of both sets, so an id in both counts once: {a} plus {a, b} gives {a,
        // b}.
        ownedIds = owned + ids
        // A null error clears any error left by the previous load.
        lastError = error
    }

    fun applyAccount(account: AccountInfo, userId: String) {
        this.account = account
        this.userId = userId
    }

    fun setBusy(busy: Boolean) {
        busyState = busy
    }

    fun onRecord(account: AccountInfo, record: PurchaseRecord) {
        // Builds on the account passed in, not the stored one, and appends the record after the
        // existing records.
        this.account = account.copy(records = account.records + record)
    }
}
