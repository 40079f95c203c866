package app.config

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith

/** Runs [block] and leaves its outcome in [loop]. */
class EventLoopRun(private val loop: CompletableDeferred<Any?>, private val block: (Any?, Any?) -> Any?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        loop.completeWith(runCatching { (block as suspend (CoroutineScope) -> Any?).invoke(scope) })
    }
}
