/*
 * Suspends the caller until outcome completes, then returns the value it completed with, or throws
 * the exception it failed with.
 */
package app.config

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/** Waits for [outcome] and gives its value. */
class AwaitDeferred(private val outcome: CompletableDeferred<Any?>, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = outcome.await()
}
