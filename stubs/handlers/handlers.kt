// Callback types of the merged purchases helpers: purchase error with the user-cancelled flag and the purchases.
// Also the RTSP client's message listener.
package handlers

import app.core.PurchaseError

typealias PurchaseErrorHandler = (PurchaseError, Boolean, Iterable<*>) -> Unit

/** The RTSP client's message listener, also the DESCRIBE response it receives; records what the client reports. */
class ResponseHandler {
    @JvmField
    var client: Any? = null

    @JvmField
    var headers: rtsp.HeaderMap? = null

    @JvmField
    var description: Map<String, List<String>>? = null

    @JvmField
    val events = ArrayList<Any>()

    constructor(client: rtsp.SessionClient) {
        this.client = client
    }

    constructor(headers: rtsp.HeaderMap, description: Map<String, List<String>>) {
        this.headers = headers
        this.description = description
    }

    fun onDescribeResponse(response: ResponseHandler) {
        events.add(response)
    }

    fun onPauseResponse() {
        events.add("paused")
    }
}
