/*
 * Checks that OfferingsLogMessage, called with no arguments, renders a message index as an emoji
 * prefix for its source followed by text built from the data map.
 */
package app.billing

import logging.ErrorSource
import org.junit.Assert.assertEquals
import org.junit.Test

class OfferingsLogMessageTest {
    @Test fun messagesArePrefixedBySourceParts() {
        val data = mapOf("sku" to 1)
        // Index 0 puts a line break and a space before the map text, while index 1 prints the map
        // inline.
        assertEquals("😿‼️ Caching term skus for receipts: \n {sku=1}", OfferingsLogMessage(ErrorSource.RC_ERROR, data, 0)())
        assertEquals("ℹ️ Retrieved productData: {sku=1}", OfferingsLogMessage(ErrorSource.DEBUG, data, 1)())
        assertEquals("ℹ️ Building offerings response with 1 products", OfferingsLogMessage(ErrorSource.DEBUG, data, 2)())
    }
}
