// Stand-in for Google Play services' API internals: the remote call of a client.
// Also lifecycle callbacks and the task that brings a late callback up to the host's created state.
package com.google.android.gms.common.api.internal

import android.os.Bundle
import app.config.DataHolder

interface u_2 {
    fun accept(o: Any?, o2: Any?)
}

open class l {
    open fun onCreate(state: Bundle?) {}

    open fun onSaveInstanceState(state: Bundle) {}
}

class h1_2(private val a: DataHolder, private val b: l, private val c: String, private val d: Int) : Runnable {
    override fun run() {
        if (a.count > 0) b.onCreate((a.secondary as Bundle?)?.getBundle(c))
    }
}

interface RemoteCall<A, B> {
    fun accept(client: A, resultHolder: com.google.android.gms.tasks.TaskCompletionSource<B>)
}
