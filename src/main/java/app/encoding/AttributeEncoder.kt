/*
 * Turns each attribute into its own request map while keeping the keys unchanged.
 */
package app.encoding

import app.billing.SubscriberAttribute

object AttributeEncoder {
    /** The request body of each attribute: its value and when it was set. */
    @JvmStatic
    fun encode(attributes: Map<*, *>): Map<*, *> = attributes.mapValues {
        // Every value must be a SubscriberAttribute, or the cast throws and the whole encode
        // fails.
        val attribute = it.value as SubscriberAttribute
        mapOf("value" to attribute.value, "updated_at_ms" to attribute.setAtMs)
    }
}
