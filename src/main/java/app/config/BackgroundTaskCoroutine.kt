/*
 * Runs one of several kinds of background work as a suspending function, chosen by kind. Most
 * branches cast target to the type that branch expects, so a mismatched target fails with a
 * ClassCastException. Kind 4 ignores target and uses the invocation argument as a fetch key. Most
 * branches return Unit, but kinds 1, 4, 5 and 9 return whatever their suspending call produces.
 */
package app.config

import android.content.Context
import android.util.Log
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.core.ContinuationCallback
import app.core.FetchListener
import app.core.FetchPolicy
import app.core.PurchaseClient
import app.jobs.JobRunner
import app.remote.ConfigSync
import app.remote.SectionUpdate
import app.sync.SyncTask
import app.sync.SyncWorker
import app.widget.ListSessionHost
import app.widget.WidgetManagerHelper
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspending task whose work is chosen by [kind]; [target] is the object the task works on.
 * Kind 4 takes its key from the invocation argument instead.
 */
class BackgroundTaskCoroutine(
    val kind: Int,
    val target: Any?,
) : suspend (Any?) -> Any? {
    /**
     * The no-argument form selects kind 4, the only branch that reads the invocation argument
     * instead of target.
     */
    constructor() : this(4, null)

    override suspend fun invoke(argument: Any?): Any? =
        when (kind) {
            0 -> {
                QueuedTask.run(target as QueuedTask)
                Unit
            }
            // The block's return value is the result, unless it is the suspended marker, in which
            // case the branch waits for the continuation to be resumed.
            1 ->
                suspendCoroutineUninterceptedOrReturn { continuation ->
                    ConstraintTrackingWorker.b(target as ConstraintTrackingWorker, continuation)
                }
            2 ->
                try {
                    ListSessionHost.startSession(target as ListSessionHost)
                    Unit
                } catch (e: ye.o_2) {
                    Log.e("GlanceRemoteViewService", "Error when trying to start session for list items", e)
                }
            3 -> {
                val context = target as Context
                val helper = WidgetManagerHelper(context)
                val packageName = context.packageName
                // Class names of this app's own widget providers.
                val receivers =
                    helper.appWidgetManager.installedProviders
                        .filter { it.provider.packageName == packageName }
                        .map { it.provider.className }
                        .toSet()
                // Stores the set of provider class names found above, so a package with no
                // installed providers stores an empty set.
                helper.preferences.value.updateData(ProviderSetUpdate(receivers, null, 5))
                Unit
            }
            4 -> {
                val key = argument as String
                val orchestrator = PurchaseClient.sharedInstance.orchestrator
                // Suspends until one of the two ContinuationCallbacks resumes the continuation;
                // cancelling the caller ends the wait.
                suspendCancellableCoroutine<Any?> { continuation ->
                    val policy = FetchPolicy.CACHED_OR_FETCHED
                    val listener =
                        FetchListener(
                            ContinuationCallback(continuation, 6),
                            ContinuationCallback(continuation, 7),
                            2,
                        )
                    // The lookup uses the current user's id and the orchestrator's fetch mode at
                    // call time; if neither callback fires, the coroutine stays suspended until
                    // cancelled.
                    orchestrator.fetcher.fetch(
                        key,
                        policy,
                        orchestrator.identity.current().userId,
                        orchestrator.fetchMode(),
                        false,
                        listener,
                    )
                }
            }
            5 -> (target as JobRunner).executor.execute()
            6 -> {
                val sync = target as ConfigSync
                // The sections sync in order, "ui_config" first and then "workflows", each with
                // its own SectionUpdate.
                ConfigSync.syncSection(sync, "ui_config", SectionUpdate(sync, null, 0))
                ConfigSync.syncSection(sync, "workflows", SectionUpdate(sync, null, 1))
                Unit
            }
            7 -> {
                (target as SyncTask).run()
                Unit
            }
            8 -> {
                (target as SyncWorker).perform()
                Unit
            }
            // Returns the deferred's value, or rethrows the exception it completed with.
            9 -> (target as Deferred<*>).await()
            else -> {
                (target as Flow<*>).collect()
                // The flow is collected to completion and its values are discarded.
                Unit
            }
        }
}
