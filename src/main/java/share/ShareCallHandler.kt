/*
 * Handles share requests from a Flutter method channel and keeps at most one request pending at a
 * time. ShareState holds an availability flag and the pending result. A new call claims the flag;
 * if the flag was already taken, the earlier pending result is first answered with an unavailable
 * marker. Only the share method then launches ShareTask in the context's coroutine scope, while
 * other methods release the flag and answer not implemented.
 */
package share

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import dev.fluttercommunity.plus.share.SharePlusPendingIntent
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import logging.Logger
import shared.ShareContext
import app.config.ShareTask

class ShareCallHandler(
    @JvmField val scope: ShareContext,
    @JvmField val state: ShareState
) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Arguments that are not a map end the call here, before any shared state changes.
        if (call.arguments !is Map<*, *>) {
            Logger.error("Map arguments expected")
            return
        }

        when {
            state.available.compareAndSet(true, false) -> {
                SharePlusPendingIntent.a = ""
                state.available.set(false)
                state.pendingResult = result
            }

            else -> {
                // Finish with previous pending result if exists
                state.pendingResult?.success("dev.fluttercommunity.plus/share/unavailable")
                SharePlusPendingIntent.a = ""
                state.available.set(false)
                state.pendingResult = result
            }
        }
        handleOnMethodCall(call, result)
    }


    private fun handleOnMethodCall(
        call: MethodCall, result: MethodChannel.Result
    ) {
        when (call.method) {
            "share" -> {
                val arguments = call.arguments<Map<String, Any?>>()!!
                (scope.coroutineScope as CoroutineScope).launch(
                    block = ShareTask(scope, ShareCallback(0, this, result), arguments, null, 4)
                )
            }
            else -> {
                // Nothing is shared, so this result is not kept as pending.
                state.pendingResult = null
                state.available.set(true)
                result.notImplemented()
            }
        }
    }
}
