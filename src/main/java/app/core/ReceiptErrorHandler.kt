package app.core

typealias ReceiptErrorHandler = (PurchaseError) -> Unit
