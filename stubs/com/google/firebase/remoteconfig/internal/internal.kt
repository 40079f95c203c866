// Stand-in for the shortened purchases query listener: hands the first answer to its callback.
package com.google.firebase.remoteconfig.internal

import callbacks.PurchasesCallback
import playclient.ClientResult
import playclient.PurchasesListener
import requests.QueryRequest
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class c_2(
    private val closed: AtomicBoolean,
    private val request: QueryRequest,
    private val productType: String,
    private val date: Date,
    private val callback: PurchasesCallback,
) : PurchasesListener {
    override fun onQueryPurchasesResponse(result: ClientResult, purchases: List<Any>) {
        if (!closed.getAndSet(true)) callback(result, purchases)
    }
}
