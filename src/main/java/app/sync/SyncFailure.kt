/*
 * Handles one user's failed attribute sync. count is shared with SyncSuccess, so both outcomes
 * advance the same counter.
 */
package app.sync

import app.billing.AttributesStore
import app.config.AttributesSyncer
import app.core.PurchaseError
import kotlin.jvm.internal.Ref

/** Reports the user's failure and counts; attributes the backend received are marked synced all the same. */
class SyncFailure(
    val syncer: AttributesSyncer,
    val userId: String,
    val sent: Map<*, *>,
    val callback: (Any?, Any?) -> Any?,
    val counter: Ref.IntRef,
    val onDone: (() -> Any?)?,
    val size: Int,
) : (PurchaseError, Boolean, Iterable<*>) -> Unit {
    override fun invoke(error: PurchaseError, received: Boolean, errors: Iterable<*>) {
        // For example, a 404 marks the sent attributes synced, while a 500 leaves them unmarked.
        if (received) (syncer.store as AttributesStore).markSynced(userId, sent)
        callback(userId, error)
        count(counter, onDone, size)
    }

    companion object {
        fun count(counter: Ref.IntRef, onDone: (() -> Any?)?, size: Int) {
            // Only the call that brings the count to exactly size sees true; with size 3, the
            // third finisher runs onDone.
            val done = synchronized(counter) { ++counter.element == size }
            if (done) onDone?.invoke()
        }
    }
}
