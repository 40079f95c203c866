/*
 * The state is reset before the reply, so a failed share frees the way for the next one. Dart gets
 * the code "Share failed" with the throwable's message.
 */
package share

import io.flutter.plugin.common.MethodChannel

/** A failed share: no share is pending any more and Dart gets the error. */
class ShareCallback(
    private val kind: Int,
    private val handler: ShareCallHandler,
    private val result: MethodChannel.Result
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        handler.state.available.set(true)
        handler.state.pendingResult = null
        result.error("Share failed", error.message, null)
    }
}
