/*
 * The default create always throws UnsupportedOperationException, so a lambda that is started
 * through create must override it. ArityContinuation receives the arity and the completion.
 */
package coroutine

import kotlin.coroutines.Continuation

/** A suspend lambda: [create] binds a fresh copy of it to an argument and a completion. */
abstract class SuspendLambda(arity: Int, completion: Continuation<Any?>?) : ArityContinuation(arity, completion) {
    open fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}
