// Stand-in for Firestore's client (it keeps the user, listeners and completes waits; no backend) and its activity-stop scope.
package com.google.firebase.firestore.core

import android.app.Activity
import androidx.fragment.app.p0_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.auth.User
import java.util.WeakHashMap

object ActivityScope {
    private val callbacks = WeakHashMap<Activity, MutableList<Runnable>>()

    @JvmStatic
    fun a(activity: p0_2, callback: Runnable) = b(activity, callback)

    @JvmStatic
    fun b(activity: Activity, callback: Runnable) {
        callbacks.getOrPut(activity) { ArrayList() }.add(callback)
    }

    /** Runs and forgets the activity's callbacks once it stops. */
    @JvmStatic
    fun onStop(activity: Activity) {
        callbacks.remove(activity)?.forEach { it.run() }
    }
}

class FirestoreClient {
    @JvmField
    var user: User? = null

    @JvmField
    val listeners = ArrayList<Any?>()

    companion object {
        @JvmStatic
        fun s(client: FirestoreClient, source: TaskCompletionSource<Any?>) = source.setResult(null)

        @JvmStatic
        fun u(client: FirestoreClient, user: User) {
            client.user = user
        }

        @JvmStatic
        fun q(listeners: List<*>, client: FirestoreClient) {
            client.listeners.addAll(listeners)
        }
    }
}
