/*
 * Keeps subscriber attributes per user in insertion order, with every method synchronized on the
 * store. set replaces an attribute with a fresh unsynced one, and all returns per-user copies.
 * markSynced flags an entry only if it is still the very object that was sent.
 */
package app.billing

/** Subscriber attributes per user id, each marked once the backend has it. */
class AttributesStore {
    private val users = LinkedHashMap<String, MutableMap<String, SubscriberAttribute>>()

    @Synchronized
    fun set(userId: String, key: String, value: String?, setAtMs: Long) {
        users.getOrPut(userId) { LinkedHashMap() }[key] = SubscriberAttribute(value, setAtMs)
    }

    @Synchronized
    fun all(): Map<String, Map<String, SubscriberAttribute>> = users.mapValues { LinkedHashMap(it.value) }

    /** Marks [sent] synced for [userId], unless an attribute was set again since. */
    @Synchronized
    fun markSynced(userId: String, sent: Map<*, *>) {
        val current = users[userId] ?: return
        for ((key, attribute) in sent) {
            // The identity check means a value set again after sending, even an equal one, stays
            // unsynced. Example: send A, set A' with the same text, then markSynced leaves A'
            // pending.
            if (current[key] === attribute) current[key as String] = SubscriberAttribute((attribute as SubscriberAttribute).value, attribute.setAtMs, true)
        }
    }

    companion object {
        @JvmStatic
        fun pendingOf(userId: String, attributes: Map<*, *>): Map<*, *> = attributes.filterValues { !(it as SubscriberAttribute).isSynced }
    }
}
