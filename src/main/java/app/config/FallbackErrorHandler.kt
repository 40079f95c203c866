/*
 * Clears the topics only if no newer fetch has started since attempt. A stale failure changes
 * nothing.
 */
package app.config

import app.core.PurchaseError

/** A failed fallback for the latest attempt leaves no topics to serve: the config is invalidated. */
class FallbackErrorHandler(val owner: RemoteConfig, val attempt: Int, val kind: Int) : (PurchaseError) -> Unit {
    override fun invoke(error: PurchaseError) {
        if (owner.currentAttempt.get() == attempt) owner.invalidate()
    }
}
