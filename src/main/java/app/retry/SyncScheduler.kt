/*
 * dispatch is a hand-written suspend state machine. At label 0 it stores its arguments in the
 * state, moves to label 1 and calls the callback. If the callback suspends, dispatch returns
 * COROUTINE_SUSPENDED, and a later call at label 1 goes straight to the block.
 */
package app.retry

import coroutine.ContinuationImpl
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import messaging.Channel

/** Hands a tag to a suspending callback, then runs the block once the callback is done. */
class SyncScheduler {
    fun dispatch(
        tag: String?,
        channel: Channel?,
        callback: Function2<Any?, Any?, Any?>?,
        block: Function0<Any?>?,
        flags: Int,
        continuation: ContinuationImpl,
    ): Any? {
        // A DispatchContinuation whose label has the sign bit set is reused with that bit cleared;
        // any other continuation is wrapped in a new state.
        val state = if (continuation is DispatchContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            DispatchContinuation(this, continuation)
        }
        when (state.label) {
            0 -> {
                state.owner = this
                state.tag = tag
                state.channel = channel
                state.block = block
                state.label = 1
                if (callback!!.invoke(tag, state) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return state.block?.invoke()
    }
}
