/*
 * Suspends the calling coroutine for fractional seconds, truncated to whole milliseconds.
 */
package app.retry

import kotlinx.coroutines.delay

suspend fun delayAction(delaySeconds: Double) {
    val millis = (delaySeconds * 1000.0).toLong()
    delay(millis)
}
