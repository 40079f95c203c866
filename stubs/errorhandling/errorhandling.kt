// Stand-in for the purchases plugin's error handler interface.
package errorhandling

import app.core.PurchaseError

interface ErrorHandler {
    fun handleEvent(onUpdate: PurchaseError)
}
