/*
 * Names the callback type that receives a PurchaseError and returns nothing.
 */
package app.core

typealias ErrorHandler = (PurchaseError) -> Unit
