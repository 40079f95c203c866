/*
 * Holds the error receiver, volatile so a newly set one is seen by other threads without locking.
 */
package app.billing

import app.core.RequestListener

class BillingState {
    @Volatile
    var receiver: RequestListener? = null

    fun errorReceiver(): RequestListener? = receiver
}
