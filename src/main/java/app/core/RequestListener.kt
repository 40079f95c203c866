/*
 * A single-method error callback, so a lambda can stand in for it.
 */
package app.core

fun interface RequestListener {
    fun onError(error: PurchaseError)
}
