package app.config

import app.core.PurchaseError

typealias FailureCallback = (PurchaseError) -> Unit
