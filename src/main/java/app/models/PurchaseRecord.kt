/*
 * One purchase: the products it covers and its order id.
 */
package app.models

data class PurchaseRecord(val productIds: List<String>, val orderId: String)
