package app.core

typealias ErrorListener = (PurchaseError) -> Unit
