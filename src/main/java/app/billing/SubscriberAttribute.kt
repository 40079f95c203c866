/*
 * Pairs an attribute value with the time it was set, unsynced unless stated otherwise.
 */
package app.billing

class SubscriberAttribute(val value: String?, val setAtMs: Long, val isSynced: Boolean = false)
