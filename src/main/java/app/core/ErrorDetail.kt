/*
 * The categories of purchase failure, carried as the code of a PurchaseError.
 */
package app.core

enum class ErrorDetail {
    UnknownError,
    InvalidReceiptError,
    NetworkError,
    ConfigurationError,
}
