/*
 * Exposes one shared client through a lateinit property, which throws if it is read before it is
 * set.
 */
package app.core

class PurchaseClient(@JvmField val orchestrator: Orchestrator) {
    companion object {
        @JvmStatic
        lateinit var sharedInstance: PurchaseClient
    }
}
