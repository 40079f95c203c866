/*
 * The success path of a user's attribute sync. It counts through SyncFailure.count on the same
 * counter, so onDone runs once all size users have finished, whatever mix of outcomes they had.
 */
package app.sync

import app.billing.AttributesStore
import app.config.AttributesSyncer
import kotlin.jvm.internal.Ref

/** Marks the user's sent attributes synced, reports the user and counts; the last of [size] users runs [onDone]. */
class SyncSuccess(
    val syncer: AttributesSyncer,
    val userId: String,
    val sent: Map<*, *>,
    val callback: (Any?, Any?) -> Any?,
    val currentUserId: String,
    val counter: Ref.IntRef,
    val onDone: (() -> Any?)?,
    val size: Int,
) : () -> Unit {
    override fun invoke() {
        (syncer.store as AttributesStore).markSynced(userId, sent)
        callback(userId, null)
        SyncFailure.count(counter, onDone, size)
    }
}
