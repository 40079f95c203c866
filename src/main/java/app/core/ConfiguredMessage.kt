/*
 * Each call builds a setup log line. Kind 0 names the app user id, shown as (anonymous) when it is
 * null, and any other kind names the store.
 */
package app.core

class ConfiguredMessage(private val intent: Any?, private val configuration: PurchasesConfiguration, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "Purchases configured with app user id " + (configuration.appUserId ?: "(anonymous)")
        else -> "Purchases configured for store " + configuration.store
    }
}
