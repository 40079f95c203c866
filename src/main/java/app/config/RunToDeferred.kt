/*
 * Runs the stored block as a suspending function of the scope and completes the deferred with the
 * outcome, so a waiter on the deferred gets either the returned value or the thrown exception.
 */
package app.config

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith

/** Runs [block] and completes [outcome] with what it gives or throws. */
class RunToDeferred(private val outcome: CompletableDeferred<Any?>, private val block: (Any?, Any?) -> Any?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        outcome.completeWith(runCatching { (block as suspend (CoroutineScope) -> Any?).invoke(scope) })
    }
}
