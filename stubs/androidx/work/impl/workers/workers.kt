// Stand-in for WorkManager's ConstraintTrackingWorker: b runs the delegated work and gives its result.
package androidx.work.impl.workers

import kotlin.coroutines.Continuation

class ConstraintTrackingWorker(private val delegate: () -> Any?) {
    companion object {
        @JvmStatic
        fun b(worker: ConstraintTrackingWorker, continuation: Continuation<Any?>): Any? = worker.delegate()
    }
}
