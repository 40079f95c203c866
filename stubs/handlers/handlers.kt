// Callback types of the merged purchases helpers: purchase error with the user-cancelled flag and the purchases.
package handlers

import app.core.PurchaseError

typealias PurchaseErrorHandler = (PurchaseError, Boolean, Iterable<*>) -> Unit
