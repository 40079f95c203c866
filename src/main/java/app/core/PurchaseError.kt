/*
 * A failure category with an optional underlying message.
 */
package app.core

data class PurchaseError(
    val code: ErrorDetail,
    val underlyingErrorMessage: String? = null,
)
