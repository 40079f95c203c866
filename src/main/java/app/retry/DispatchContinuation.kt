/*
 * Holds a suspended call's saved locals and resume point, so that SyncScheduler.dispatch can carry
 * on from where it stopped. On each resumption it records the incoming result, flags the label and
 * calls dispatch again, passing only itself and placeholder arguments.
 */
package app.retry

import coroutine.ContinuationImpl
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import messaging.Channel

class DispatchContinuation(
    val scheduler: SyncScheduler,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    /**
     * The resume point, whose high bit is ORed in on every resumption.
     */
    var label: Int = 0

    var owner: SyncScheduler? = null
    var tag: String? = null
    var channel: Channel? = null
    var callback: Function2<Any?, Any?, Any?>? = null
    var block: Function0<Any?>? = null
    var state: Step? = null
    var lock: kotlin.jvm.internal.Ref.ObjectRef<*>? = null
    var index: Int = 0
    var count: Int = 0
    var total: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks a resumption through this continuation
        label = label or Int.MIN_VALUE
        // Whatever dispatch returns is the result of this resumption.
        return scheduler.dispatch(null, null, null, null, 0, this)
    }
}
