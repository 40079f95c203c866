package flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** Runs [block] on [value] in [context]; [count] is the context's thread element count. */
suspend fun runInContext(context: CoroutineContext, value: Any?, count: Any?, block: suspend (Any?) -> Any?): Any? =
    withContext(context) { block(value) }
