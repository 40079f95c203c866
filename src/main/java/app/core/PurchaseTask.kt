/*
 * Runs one of five unrelated actions, chosen by branch, when invoked with no arguments, casting
 * the untyped fields target through fifth to the types that action needs. Branch 0 passes loaded
 * purchases to a StoreController and then forwards the error. Branch 1 builds a product-change log
 * string, branch 2 uploads pending attributes with one request per user, branch 3 enqueues a
 * two-key call on a StoreService queue, and any other value starts a sharing request. The slots
 * mean different things in each branch, so a task must be built with the argument order its branch
 * expects, or a cast throws ClassCastException. Only branch 1 returns something other than Unit.
 */
package app.core

import app.billing.AttributesStore
import collect.Maps
import app.concurrent.WorkQueue
import app.config.AttributesSyncer
import app.encoding.AttributeEncoder
import app.endpoints.UserEndpoint
import app.listeners.ErrorCallback
import store.ReplacementMode
import app.models.StoreProduct
import app.network.RequestDispatcher
import app.purchases.PurchasesHost
import app.sdk.Delay
import logging.ErrorSource
import logging.ErrorSourceMap
import app.sdk.HttpTask
import logging.LogConfig
import logging.LoggerHolder
import messages.MessageProvider
import app.sdk.QueuedCall
import app.store.ShareCallback
import app.store.ShareOptions
import app.store.StoreService
import app.sync.SyncFailure
import app.sync.SyncResponse
import app.sync.SyncSuccess
import util.HashUtils
import java.util.Collections
import java.util.Date
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * The five fields are untyped slots whose meaning depends on branch, and the Lambda arity of 0
 * matches the no-argument invoke.
 */
class PurchaseTask(
    val target: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val branch: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                val controller = target as StoreController
                val date = second as Date
                val ids = third as Set<*>
                val error = fourth as PurchaseError
                // The same ids set fills both set parameters, and onPurchasesLoaded finishes
                // before onError is called with the same error object.
                controller.onPurchasesLoaded(date, ids, ids, error)
                (fifth as ErrorCallback).onError(error)
                return Unit
            }

            1 -> {
                // The prefix is the source's symbols joined with no separator, followed by one
                // space, and it is passed to HashUtils.format apart from the formatted argument.
                val prefix = StringBuilder()
                    .append((target as ErrorSource).symbols().joinToString("")).append(' ')
                val detail = StringBuilder(" ").append(second as StoreProduct?).append(' ')
                // This stays empty unless an offering with a non-null offeringId is given, so
                // offeringId "main" yields " - offering: main", while a null offering or a null id
                // adds nothing.
                var offeringPart = ""
                val offering = third as OfferingContext?
                if (offering != null) {
                    val offeringId = offering.offeringId
                    if (offeringId != null) {
                        offeringPart = " - offering: " + offeringId
                    }
                }
                // One argument is packed into an array, with count 1, for the single %s in the
                // pattern; a null product, old id or mode is appended by StringBuilder as the text
                // null.
                return HashUtils.format(
                    arrayOf<Any?>(
                        detail.append(offeringPart).append(" oldProductId: ").append(fourth as String?)
                            .append(" replacementMode ").append(fifth as ReplacementMode?).toString()
                    ), 1,
                    "Product change started: %s", prefix
                )
            }

            2 -> {
                // The store is read under its own monitor, so the snapshot and the per-user
                // pending maps are built without interleaving with other code that locks the same
                // store.
                val store = (target as AttributesSyncer).store as AttributesStore
                val pending = synchronized(store) {
                    val attributes = store.all()
                    // This is presized through Maps.capacityFor for one entry per user, and as a
                    // LinkedHashMap it keeps the iteration order of store.all().
                    val pendingByUser = LinkedHashMap<Any?, Any?>(Maps.capacityFor(attributes.size))
                    for (entry in attributes.entries) {
                        pendingByUser[entry.key] = AttributesStore.pendingOf(entry.key, entry.value)
                    }
                    val result = LinkedHashMap<Any?, Any?>()
                    for (entry in pendingByUser.entries) {
                        // Users whose pending map is empty are dropped here; the value is cast to
                        // Map, so pendingOf must return a Map.
                        if ((entry.value as Map<*, *>).isNotEmpty()) result[entry.key] = entry.value
                    }
                    result
                }
                val toSend = LinkedHashMap<Any?, Any?>()
                for (entry in pending.entries) {
                    // Blank user ids are filtered outside the lock, so keys such as "" or "   "
                    // are skipped, and a non-String key would throw on the cast.
                    if (!(entry.key as String).isBlank()) toSend[entry.key] = entry.value
                }
                // When no user remains, this pass only logs and calls onDone, and it sends no
                // request.
                if (toSend.isEmpty()) {
                    // The message text comes from MessageProvider and is produced only inside a
                    // case that actually logs.
                    val message = MessageProvider(ErrorSource.DEBUG, 29)
                    // The case is picked by looking up the ordinal of ErrorSource.DEBUG in
                    // switchMap. Debug, info and warn cases log only when LogConfig.level is at or
                    // below that level, the error cases always log, and a value outside 1 to 14
                    // logs nothing.
                    when (ErrorSourceMap.switchMap[ErrorSource.DEBUG.ordinal]) {
                        1 -> {
                            val logLevel = LogLevel.DEBUG
                            val logger = LoggerHolder.logger
                            if (LogConfig.level <= logLevel) {
                                logger.debug(HashUtils.tag(logLevel, StringBuilder("[Purchases] - ")), message.invoke() as String)
                            }
                        }
                        2 -> LoggerHolder.logger.error(message.invoke() as String, null)
                        3 -> {
                            val logLevel = LogLevel.WARN
                            val logger = LoggerHolder.logger
                            if (LogConfig.level <= logLevel) {
                                logger.warn(HashUtils.tag(logLevel, StringBuilder("[Purchases] - ")), message.invoke() as String)
                            }
                        }
                        4 -> {
                            val logLevel = LogLevel.INFO
                            val logger = LoggerHolder.logger
                            if (LogConfig.level <= logLevel) {
                                logger.info(HashUtils.tag(logLevel, StringBuilder("[Purchases] - ")), message.invoke() as String)
                            }
                        }
                        5 -> {
                            val logLevel = LogLevel.DEBUG
                            val logger = LoggerHolder.logger
                            if (LogConfig.level <= logLevel) {
                                logger.debug(HashUtils.tag(logLevel, StringBuilder("[Purchases] - ")), message.invoke() as String)
                            }
                        }
                        6 -> LoggerHolder.logger.error(message.invoke() as String, null)
                        7 -> {
                            val logLevel = LogLevel.INFO
                            val logger = LoggerHolder.logger
                            if (LogConfig.level <= logLevel) {
                                logger.info(HashUtils.tag(logLevel, StringBuilder("[Purchases] - ")), message.invoke() as String)
                            }
                        }
                        8 -> {
                            val logLevel = LogLevel.DEBUG
                            val logger = LoggerHolder.logger
                            if (LogConfig.level <= logLevel) {
                                logger.debug(HashUtils.tag(logLevel, StringBuilder("[Purchases] - ")), message.invoke() as String)
                            }
                        }
                        9 -> {
                            val logLevel = LogLevel.DEBUG
                            val logger = LoggerHolder.logger
                            if (LogConfig.level <= logLevel) {
                                logger.debug(HashUtils.tag(logLevel, StringBuilder("[Purchases] - ")), message.invoke() as String)
                            }
                        }
                        10 -> {
                            val logLevel = LogLevel.WARN
                            val logger = LoggerHolder.logger
                            if (LogConfig.level <= logLevel) {
                                logger.warn(HashUtils.tag(logLevel, StringBuilder("[Purchases] - ")), message.invoke() as String)
                            }
                        }
                        11 -> {
                            val logLevel = LogLevel.WARN
                            val logger = LoggerHolder.logger
                            if (LogConfig.level <= logLevel) {
                                logger.warn(HashUtils.tag(logLevel, StringBuilder("[Purchases] - ")), message.invoke() as String)
                            }
                        }
                        12 -> LoggerHolder.logger.error(message.invoke() as String, null)
                        13 -> {
                            val logLevel = LogLevel.WARN
                            val logger = LoggerHolder.logger
                            if (LogConfig.level <= logLevel) {
                                logger.warn(HashUtils.tag(logLevel, StringBuilder("[Purchases] - ")), message.invoke() as String)
                            }
                        }
                        14 -> LoggerHolder.logger.error(message.invoke() as String, null)
                    }
                    // onDone is optional, and a null value means no completion call on this path.
                    val onDone = second as (() -> Any?)?
                    if (onDone != null) onDone.invoke()
                } else {
                    // size and one shared IntRef counter go to every success and failure handler,
                    // so all requests of one pass see the same total and the same counter object.
                    val size = toSend.size
                    val counter = Ref.IntRef()
                    val syncer = target as AttributesSyncer
                    val delay = third as Delay
                    val callback = fourth as (Any?, Any?) -> Any?
                    val text = fifth as String
                    val onDone = second as (() -> Any?)?
                    for (entry in toSend.entries) {
                        val key = entry.key as String
                        val value = entry.value as Map<*, *>
                        val host = syncer.host as PurchasesHost
                        val encoded = AttributeEncoder.encode(value)
                        val onSuccess = SyncSuccess(syncer, key, value, callback, text, counter, onDone, size)
                        val onFailure = SyncFailure(syncer, key, value, callback, counter, onDone, size)
                        val dispatcher = host.target as RequestDispatcher
                        val endpoint = UserEndpoint(key)
                        val body = Collections.singletonMap("attributes", encoded)
                        // onFailure is reached both through this wrapper and as the failure side
                        // of SyncResponse, while onSuccess appears only in SyncResponse.
                        val errorWrapper = androidx.concurrent.futures.UnaryCallbacks(onFailure, 9)
                        val response = SyncResponse(0, onSuccess, onFailure)
                        // Each task is handed to the dispatcher's WorkQueue executor with the
                        // caller's delay, and its outcome is handled by the onSuccess and
                        // onFailure built for that user.
                        RequestDispatcher.dispatch(
                            HttpTask(dispatcher, endpoint, body, key, errorWrapper, response),
                            dispatcher.executor as WorkQueue,
                            delay
                        )
                    }
                }
                return Unit
            }

            3 -> {
                val service = target as StoreService
                val queue = service.queue
                // keys holds the nullable first key and then other, and the same list view is
                // passed to QueuedCall and to enqueue.
                val keys = arrayOfNulls<String>(2)
                val first = second as String?
                keys[0] = first
                val other = third as String
                keys[1] = other
                // The CompletionTask taken from fifth is wrapped in a new one that also carries
                // the service and both keys.
                val completion = CompletionTask(service, fifth as CompletionTask, first, other)
                val failure = fourth as FailureHandler
                val list = keys.asList()
                val call = QueuedCall(first, other, queue, list, 1)
                // enqueue runs while holding the queue's monitor and reads queue.callbacks and
                // queue.dispatcher inside it; the Pair puts completion before failure, and
                // Delay.NONE is passed as the delay.
                synchronized(queue) {
                    queue.enqueue(queue.callbacks, call, queue.dispatcher, list, Pair(completion, failure), Delay.NONE)
                }
                return Unit
            }

            else -> {
                // Every branch value other than 0 to 3 lands here, negatives included.
                val service = target as StoreService
                val sharing = service.sharing
                val key = second as String
                val listener = fourth as RequestListener
                // listener is passed both inside the ShareCallback and as the last argument of
                // start; third must be ShareOptions and fifth a ResultHandler.
                sharing.start(key, third as ShareOptions, ShareCallback(service, key, fifth as ResultHandler, listener), listener)
                return Unit
            }
        }
    }
}
