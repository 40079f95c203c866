/*
 * A product id with its price held as a string.
 */
package app.models

data class StoreProduct(val id: String, val price: String)
