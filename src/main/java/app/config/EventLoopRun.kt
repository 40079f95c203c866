package app.config

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith

/** Runs [block] and leaves its outcome in [loop]. */
class EventLoopRun(private val loop: we.EventLoop, private val block: (Any?, Any?) -> Any?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        loop.a.completeWith(runCatching { (block as suspend (CoroutineScope) -> Any?).invoke(scope) })
    }
}
