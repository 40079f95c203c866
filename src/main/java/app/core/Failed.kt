/*
 * An OperationResult for a failed operation, holding a nullable reason and message.
 */
package app.core

data class Failed(
    val failureReason: String?,
    val message: String?
) : OperationResult
