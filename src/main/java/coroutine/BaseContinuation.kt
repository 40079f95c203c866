/*
 * Runs one invokeSuspend step per resume and reports its value or exception to completion.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** A suspend function's state: resuming runs [invokeSuspend] and hands its outcome to [completion]. */
abstract class BaseContinuation(val completion: Continuation<Any?>?) : Continuation<Any?> {

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        // Calling getOrThrow inside runCatching turns a failed resume into a failed outcome
        // without calling invokeSuspend.
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        // A COROUTINE_SUSPENDED result leaves completion waiting for a later resumeWith.
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion?.resumeWith(outcome)
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
