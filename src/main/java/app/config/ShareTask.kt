/*
 * Builds a chooser intent by running a SuspendTask2 of the given kind, then launches it from the
 * cached activity when there is one, or from the plain context otherwise. Any exception along the
 * way goes to the callback instead of leaving the coroutine.
 */
package app.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import share.ShareCallback
import share.ShareState
import shared.ShareContext

/** Builds the share chooser for [arguments] through [SuspendTask2] case 4 and starts it; a failure goes to [callback]. */
class ShareTask(
    private val context: ShareContext,
    private val callback: ShareCallback,
    private val arguments: Map<String, Any?>,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val share = context.cache as p.h3_2
        try {
            @Suppress("UNCHECKED_CAST")
            val chooser = (SuspendTask2(share, arguments, null, kind) as suspend CoroutineScope.() -> Any?).invoke(scope) as Intent
            val activity = share.b_3 as Activity?
            if (activity != null) {
                // The intent is started for a result, so the outcome comes back to this activity
                // under ShareState.REQUEST_CODE.
                activity.startActivityForResult(chooser, ShareState.REQUEST_CODE)
            } else {
                (share.a as Context).startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        } catch (e: Throwable) {
            callback(e)
        }
    }
}
