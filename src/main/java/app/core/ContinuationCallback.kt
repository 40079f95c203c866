/*
 * Any kind other than 6 resumes with an IllegalStateException that carries the value's text, so a
 * null value gives the message null.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Kind 6 resumes [continuation] with the value, kind 7 with the error. */
class ContinuationCallback(val continuation: Continuation<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 6) continuation.resume(value) else continuation.resumeWithException(IllegalStateException(value.toString()))
    }
}
