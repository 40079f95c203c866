/*
 * Pairs the key fetcher with the identity manager. fetchMode always returns 0.
 */
package app.core

class Orchestrator(@JvmField val fetcher: KeyFetcher, @JvmField val identity: IdentityManager) {
    fun fetchMode(): Int = 0
}
