package app.core

/** The result of an operation, such as [Failed]. */
interface OperationResult
