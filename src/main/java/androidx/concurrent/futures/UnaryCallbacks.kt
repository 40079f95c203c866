/*
 * Runs one of twenty-five small callbacks, picked by the classId fixed at construction, against
 * the captured value and the single argument. Most branches pass a PurchaseError on to a handler,
 * sometimes after logging it or wrapping it in a new error. Other branches build a reward result
 * map, decode remote config JSON, create a measurement client, start billing queries on a client
 * session, or persist entitlement mappings. The logging branches share LoggerHolder and
 * LogConfig.minLevel, which set the cut-off for non-error messages. Whoever builds an instance
 * must pair classId with a captured value of the type that branch casts to.
 */
package androidx.concurrent.futures

import actions.CompletionAction
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.view.View
import app.billing.BillingState
import app.config.TopicType
import app.core.BiCallback
import app.core.ErrorDetail
import app.core.ErrorForwarder
import app.core.ErrorHandler
import app.core.ErrorMessage
import app.core.JsonFormats
import app.core.LogLevel
import app.core.MapCallback
import app.core.PurchaseError
import app.core.UiConfigPart
import app.retry.RewardGrant
import app.retry.RewardItem
import app.retry.RewardResponse
import async.PendingFuture
import callbacks.PurchasesCallback
import com.google.android.gms.internal.play_billing.zzjd
import diagnostics.EnvelopeHandler
import logging.ErrorSource
import logging.ErrorSourceMap
import logging.LogConfig
import logging.LoggerHolder
import entitlements.EntitlementMappings
import envelopes.EventEnvelope
import events.Event
import handlers.PurchaseErrorHandler
import app.util.CallbackPair
import collect.Iterables
import listeners.HistoryListener
import listeners.ResultListener
import mapping.RewardMapper
import markers.DefaultMarker
import measurement.MeasurementClient
import models.SchemaSource
import playclient.ClientResult
import playclient.ClientSession
import playclient.QueryCall
import products.ProductTypes
import remote.ConfigItem
import requests.BillingRequest
import requests.ConnectionRequest
import requests.HistoryParams
import requests.PurchasesParams
import requests.QueryRequest
import rewards.RewardRequest
import schema.SchemaBuilder
import shared.ShareContext
import storage.EntryStore
import types.ElementTypes
import util.HashUtils
import java.util.ArrayList
import java.util.Date
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlin.jvm.internal.Lambda

/**
 * [classId] selects which callback this instance runs against [captured].
 */
class UnaryCallbacks(@JvmField val captured: Any?, @JvmField val classId: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Returns the branch's value: a Boolean for 1, the decoded part or null for 7 and 22, a
     * measurement client for 10, and Unit elsewhere. Any classId outside 0 to 23, negative ones
     * included, runs the entitlement-mapping branch at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch casts captured and p1 to the types its classId expects. A mismatched pairing
        // throws ClassCastException.
        return when (classId) {
            0 -> {
                // The throwable is ignored, null included. The future is cancelled without
                // interrupting in every case.
                p1 as Throwable?
                (captured as PendingFuture).cancel(false)
                // The Boolean returned by cancel is discarded, so this branch yields Unit whether
                // or not the cancel took effect.
                Unit
            }
            // Example: with names holding "hero", a view whose transitionName is "hero" gives
            // true. A view with a null transition name gives true only if the names collection
            // holds null.
            1 -> {
                val entry = p1 as Map.Entry<*, *>
                val names = captured as Collection<*>
                // A null map value fails this non-null cast and throws, so every entry checked
                // must hold a view.
                val view = entry.value as View
                // Returns a Boolean: whether the view's transition name is among the captured
                // names.
                names.contains(view.transitionName)
            }
            // The error reaches the handler unchanged, with no logging on the way.
            2 -> {
                val error = p1 as PurchaseError
                (captured as ErrorHandler).invoke(error)
                Unit
            }
            3 -> {
                var moreRewards: Iterable<*> = emptyList<Any?>()
                val response = p1 as RewardResponse
                val resultSink = (captured as RewardRequest).result
                val outcome = response.outcome
                val grant = if (outcome is RewardGrant) outcome else null
                val reward = grant?.reward
                val map: Map<*, *>
                // With no grant, or a grant without a reward, the map reports failure with an
                // empty moreRewards.
                if (reward == null) {
                    // The failure map has no "reward" key, so a reader must check "failed" before
                    // looking for one.
                    map = mapOf(Pair("failed", true), Pair("moreRewards", moreRewards))
                } else {
                    val failedEntry = Pair("failed", false)
                    val rewardEntry = Pair("reward", RewardMapper.toMap(reward))
                    if (outcome is RewardGrant) {
                        moreRewards = outcome.moreRewards
                    }
                    // Presized from moreRewards. A grant with two extra rewards yields
                    // failed=false, the reward map and a two-entry list.
                    val list = ArrayList<Any?>(Iterables.sizeOrDefault(moreRewards, 10))
                    // Each extra reward is mapped in iteration order, so the list keeps the
                    // grant's order.
                    for (item in moreRewards as Iterable<RewardItem>) {
                        list.add(RewardMapper.toMap(item))
                    }
                    map = mapOf(failedEntry, rewardEntry, Pair("moreRewards", list))
                }
                // Every path reaches this send exactly once, failure and success alike.
                resultSink.send(map)
                Unit
            }
            // Only the error side of the pair is used here. The pair's success callback is never
            // touched.
            4 -> {
                val error = p1 as PurchaseError
                ((captured as CallbackPair).onError as ErrorHandler).invoke(error)
                Unit
            }
            5 -> {
                val error = p1 as PurchaseError
                // Reported before forwarding, so the report happens even if the callback throws.
                LoggerHolder.report(error)
                ((captured as ErrorForwarder).callback as (Any?) -> Any?).invoke(error)
                Unit
            }
            // Logs the error at the level mapped for RC_ERROR and then always passes it to the
            // captured handler, whichever case matched and whether or not anything was logged.
            6 -> {
                val error = p1 as PurchaseError
                val errorSource = ErrorSource.RC_ERROR
                // The message is built once and reused by whichever case logs it.
                val message = ErrorMessage(errorSource, error, 2)
                // The log level comes from the mapping for this source's ordinal. Error cases log
                // unconditionally. The others log only when the configured minimum is at or below
                // their level. Unmapped ordinals log nothing.
                when (ErrorSourceMap.caseByOrdinal[errorSource.ordinal]) {
                    // Cases 1, 5, 8 and 9 log at DEBUG. Cases 3, 10, 11 and 13 log at WARN, cases
                    // 4 and 7 at INFO, and cases 2, 6, 12 and 14 at error.
                    1 -> {
                        val level = LogLevel.DEBUG
                        val logger = LoggerHolder.logger
                        if (LogConfig.minLevel.compareTo(level) <= 0) {
                            // The message text is produced only once the level check passes.
                            logger.debug(HashUtils.tag(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                        }
                    }
                    2 -> LoggerHolder.logger.error(message.invoke() as String, null)
                    3 -> {
                        val level = LogLevel.WARN
                        val logger = LoggerHolder.logger
                        if (LogConfig.minLevel.compareTo(level) <= 0) {
                            logger.warn(HashUtils.tag(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                        }
                    }
                    4 -> {
                        val level = LogLevel.INFO
                        val logger = LoggerHolder.logger
                        if (LogConfig.minLevel.compareTo(level) <= 0) {
                            logger.info(HashUtils.tag(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                        }
                    }
                    5 -> {
                        val level = LogLevel.DEBUG
                        val logger = LoggerHolder.logger
                        if (LogConfig.minLevel.compareTo(level) <= 0) {
                            logger.debug(HashUtils.tag(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                        }
                    }
                    6 -> LoggerHolder.logger.error(message.invoke() as String, null)
                    7 -> {
                        val level = LogLevel.INFO
                        val logger = LoggerHolder.logger
                        if (LogConfig.minLevel.compareTo(level) <= 0) {
                            logger.info(HashUtils.tag(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                        }
                    }
                    8 -> {
                        val level = LogLevel.DEBUG
                        val logger = LoggerHolder.logger
                        if (LogConfig.minLevel.compareTo(level) <= 0) {
                            logger.debug(HashUtils.tag(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                        }
                    }
                    9 -> {
                        val level = LogLevel.DEBUG
                        val logger = LoggerHolder.logger
                        if (LogConfig.minLevel.compareTo(level) <= 0) {
                            logger.debug(HashUtils.tag(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                        }
                    }
                    10 -> {
                        val level = LogLevel.WARN
                        val logger = LoggerHolder.logger
                        if (LogConfig.minLevel.compareTo(level) <= 0) {
                            logger.warn(HashUtils.tag(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                        }
                    }
                    11 -> {
                        val level = LogLevel.WARN
                        val logger = LoggerHolder.logger
                        if (LogConfig.minLevel.compareTo(level) <= 0) {
                            logger.warn(HashUtils.tag(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                        }
                    }
                    12 -> LoggerHolder.logger.error(message.invoke() as String, null)
                    13 -> {
                        val level = LogLevel.WARN
                        val logger = LoggerHolder.logger
                        if (LogConfig.minLevel.compareTo(level) <= 0) {
                            logger.warn(HashUtils.tag(level, StringBuilder("[Purchases] - ")), message.invoke() as String)
                        }
                    }
                    14 -> LoggerHolder.logger.error(message.invoke() as String, null)
                    else -> {
                    }
                }
                (captured as ErrorHandler).invoke(error)
                Unit
            }
            7 -> {
                val tree = p1 as JsonElement
                var result: Any? = null
                // Only SerializationException is caught. It is logged with the topic name and the
                // result stays null. Other exceptions propagate.
                try {
                    result = JsonFormats.json.decodeFromTree(UiConfigPart.serializer(), tree)
                } catch (e: SerializationException) {
                    // captured is cast only inside the catch, so a captured value of the wrong
                    // type shows up only when decoding fails.
                    val topic = captured as TopicType
                    LoggerHolder.logger.error("Failed to decode merged remote config blobs from topic '" + topic.topicName() + "' as JSON.", e)
                }
                result
            }
            8 -> {
                val map = p1 as Map<*, *>
                (captured as MapCallback).invoke(map)
                Unit
            }
            // The error is passed on with false and an empty list in every case.
            9 -> {
                val error = p1 as PurchaseError
                (captured as PurchaseErrorHandler).invoke(error, false, emptyList<Any?>())
                Unit
            }
            10 -> {
                // The argument is still cast, so a non-Context argument throws ClassCastException
                // even though its value is not used.
                p1 as Context
                val context = captured as Context
                // p1 is ignored. If no manager is available for the context, requireNonNull throws
                // NullPointerException rather than returning a client with a null manager.
                MeasurementClient(Objects.requireNonNull(MeasurementManager.get(context)))
            }
            11 -> {
                val error = p1 as PurchaseError
                // The receiver is read once into a local, so the null check and the call see the
                // same receiver even if another thread replaces the volatile field in between.
                val receiver = (captured as BillingState).errorReceiver()
                // With no receiver registered, the error is dropped.
                if (receiver != null) {
                    receiver.onError(error)
                }
                Unit
            }
            // The original error is not passed on itself. Only its string form survives, inside
            // the message of a new InvalidReceiptError.
            12 -> {
                val error = p1 as PurchaseError
                (captured as ErrorHandler).invoke(
                    PurchaseError(
                        ErrorDetail.InvalidReceiptError,
                        "Couldn't get Amazon receipt data from RevenueCat backend. Error: " + error
                    )
                )
                Unit
            }
            // Each event gets wrapped in an envelope carrying the shared DefaultMarker instance
            // before it reaches the handler.
            13 -> {
                val event = p1 as Event
                val handler = captured as EnvelopeHandler
                handler.invoke(EventEnvelope(event, DefaultMarker.instance))
                Unit
            }
            14 -> {
                val builder = p1 as SchemaBuilder
                // 12 is passed through unchanged.
                SchemaBuilder.addElement(builder, (captured as SchemaSource).elementName, ElementTypes.standard, 12)
                Unit
            }
            // The Boolean argument is ignored. The completion action runs whether or not the debug
            // line was logged.
            15 -> {
                p1 as Boolean?
                val level = LogLevel.DEBUG
                val logger = LoggerHolder.logger
                if (LogConfig.minLevel.compareTo(level) <= 0) {
                    HashUtils.log(level, StringBuilder("[Purchases] - "), logger, "Block store cached UserID cleared if any")
                }
                (captured as CompletionAction).invoke()
                Unit
            }
            16 -> {
                val error = p1 as PurchaseError?
                val request = captured as BillingRequest
                // A null error means success. The two outcomes are exclusive, so exactly one
                // callback runs.
                if (error == null) {
                    request.onSuccess()
                } else {
                    request.onError.invoke(error)
                }
                Unit
            }
            17 -> {
                val client = p1 as ClientSession
                // One flag is shared by the listener and the timeout action, so both see the same
                // closed state.
                val hasServiceConnectionBeenClosed = AtomicBoolean(false)
                val request = captured as ConnectionRequest
                val listener = ResultListener(16, hasServiceConnectionBeenClosed, request)
                // A null return means the call was not scheduled. The failure result is then
                // handed to the listener directly so the request still gets exactly one outcome.
                if (ClientSession.runAsync(
                        QueryCall(client, listener),
                        30000L,
                        androidx.core.app.a_2(6, client, listener),
                        client.callbackHandler(),
                        client.asyncExecutor()
                    ) == null
                ) {
                    val result = client.failureResult()
                    client.logFailure(13, zzjd.MISSING_RESULT_FROM_EXECUTE_ASYNC, result)
                    listener.onResult(result, null)
                }
                Unit
            }
            18 -> {
                val client = p1 as ClientSession
                val atomicBoolean = AtomicBoolean(false)
                val request = captured as QueryRequest
                val params = request.params as HistoryParams
                // The date is taken before the query starts and passed to the listener.
                val date = Date()
                val queryParams = ProductTypes.queryParamsFor(params.productType)
                // The if-expression serves as a flag: Unit when the query was started and null
                // when the product type had no query params.
                val unit = if (queryParams != null) {
                    client.queryAsync(queryParams, HistoryListener(atomicBoolean, request, date, 11))
                    Unit
                } else {
                    null
                }
                // An unknown product type gives no query params. The request then gets an error
                // result instead of a listener callback, so it never goes unanswered.
                if (unit == null) {
                    LoggerHolder.logger.error(String.format("Invalid product type passed to %s.", "queryPurchaseHistory"), null)
                    val builder = ClientResult.builder()
                    builder.code = 5
                    BillingRequest.deliver(request, builder.build(), null, null, 12)
                }
                Unit
            }
            // The flag, the date and the callback are created only when query params exist, so an
            // invalid product type allocates none of them.
            19 -> {
                val client = p1 as ClientSession
                val request = captured as QueryRequest
                val params = request.params as PurchasesParams
                val queryParams = ProductTypes.queryParamsFor(params.productType)
                val unit = if (queryParams != null) {
                    val productType = params.productType
                    val callback = PurchasesCallback(request, 11)
                    val atomicBoolean = AtomicBoolean(false)
                    val date = Date()
                    client.queryAsync(
                        queryParams,
                        com.google.firebase.remoteconfig.internal.c_2(atomicBoolean, request, productType, date, callback)
                    )
                    Unit
                } else {
                    null
                }
                // As in the history branch, except the failure also carries the empty default
                // instead of null.
                if (unit == null) {
                    LoggerHolder.logger.error(String.format("Invalid product type passed to %s.", "queryPurchasesByType"), null)
                    val builder = ClientResult.builder()
                    builder.code = 5
                    BillingRequest.deliver(request, builder.build(), emptyList<Any?>(), null, 12)
                }
                Unit
            }
            20 -> {
                val error = p1 as PurchaseError
                (captured as ErrorHandler).invoke(error)
                Unit
            }
            // The list argument is ignored. The callback always receives two nulls.
            21 -> {
                p1 as List<*>
                (captured as BiCallback).invoke(null, null)
                Unit
            }
            22 -> {
                val bytes = p1 as ByteArray
                var result: Any? = null
                // Only SerializationException is caught. The item name is logged and null is
                // returned. Other exceptions propagate.
                try {
                    // Malformed UTF-8 bytes are replaced while decoding rather than throwing, so
                    // bad encoding reaches the JSON decoder as text.
                    val text = String(bytes, Charsets.UTF_8)
                    result = JsonFormats.json.decodeFromString(ConfigItem.serializer(), text)
                } catch (e: SerializationException) {
                    val item = captured as String
                    LoggerHolder.logger.error("Failed to parse remote config blob for item '" + item + "' as JSON.", e)
                }
                result
            }
            23 -> {
                val error = p1 as PurchaseError
                (captured as ErrorHandler).invoke(error)
                Unit
            }
            else -> {
                val mappings = p1 as EntitlementMappings
                val store = (captured as ShareContext).cache as EntryStore
                // The JSON write and its timestamp happen under one lock on the store, so other
                // code locking the store sees neither without the other. The inner lock re-enters
                // on the same monitor and does not block.
                synchronized(store) {
                    // The JSON is built inside the lock, so the work of serializing also holds up
                    // other code waiting on the store.
                    val json = mappings.toJson()
                    store.preferences.edit().putString(store.mappingsKey.value, json.toString()).apply()
                    synchronized(store) {
                        // The timestamp is written after the mappings, so it never precedes the
                        // data it dates.
                        store.preferences.edit().putLong(store.mappingsTimeKey.value, Date().time).apply()
                    }
                }
                // The log check runs after the lock is released, so logging never holds the
                // store's monitor.
                val level = LogLevel.DEBUG
                val logger = LoggerHolder.logger
                if (LogConfig.minLevel.compareTo(level) <= 0) {
                    // Logged only after both writes have been issued.
                    HashUtils.log(level, StringBuilder("[Purchases] - "), logger, "Successfully updated product entitlement mappings.")
                }
                Unit
            }
        }
    }
}
