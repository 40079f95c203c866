// Stand-in for the Play Billing client session: it connects and answers every purchases query with none (unpaid).
package playclient

import android.os.Handler
import android.os.Looper
import com.google.android.gms.internal.play_billing.zzjd
import logging.LoggerHolder
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class ClientResult(@JvmField val code: Int, @JvmField val debugMessage: String) {
    class Builder {
        @JvmField
        var code = 0

        fun build() = ClientResult(code, "")
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class QueryParams(@JvmField val productType: String)

fun interface PurchasesListener {
    fun onQueryPurchasesResponse(result: ClientResult, purchases: List<Any>)
}

class ClientSession(private val executor: ExecutorService? = Executors.newSingleThreadExecutor()) {
    private val handler = Handler(Looper.getMainLooper())

    fun callbackHandler(): Handler = handler

    fun asyncExecutor(): ExecutorService? = executor

    fun connect() = ClientResult(0, "")

    fun failureResult() = ClientResult(6, "Service connection failed")

    fun logFailure(reason: Int, type: zzjd, result: ClientResult) =
        LoggerHolder.logger.error("Billing call failed ($reason, $type): ${result.code}", null)

    /**
     * In this stub the query posts success with an empty purchase list to the main thread for any
     * product type, whereas Play Billing answers with the purchases the user owns.
     */
    fun queryAsync(params: QueryParams, listener: PurchasesListener) =
        handler.post { listener.onQueryPurchasesResponse(ClientResult(0, ""), emptyList()) }

    companion object {
        /** Runs [call] on [executor], running [onTimeout] on [handler] when it is not done in time; null when it can't run. */
        @JvmStatic
        fun runAsync(call: Callable<*>, timeoutMs: Long, onTimeout: Runnable, handler: Handler, executor: ExecutorService?): Future<*>? {
            if (executor == null || executor.isShutdown) return null
            val future = executor.submit(call)
            handler.postDelayed({
                if (!future.isDone) {
                    future.cancel(true)
                    onTimeout.run()
                }
            }, timeoutMs)
            return future
        }
    }
}

class QueryCall(private val client: ClientSession, private val listener: listeners.ResultListener) : Callable<Any?> {
    override fun call(): Any? {
        listener.onResult(client.connect(), null)
        return null
    }
}
