// Stand-in for the shortened Play Billing timeout action: the listener gets a timeout result.
package androidx.core.app

import listeners.ResultListener
import playclient.ClientResult
import playclient.ClientSession

class a_2(private val kind: Int, private val client: ClientSession, private val listener: ResultListener) : Runnable {
    override fun run() = listener.onResult(ClientResult(-3, "Timeout"), null)
}
