package coroutine

import kotlin.coroutines.Continuation

/** A [BaseContinuation] running in its completion's context. */
abstract class ContinuationImpl(completion: Continuation<Any?>?) : BaseContinuation(completion)
