/*
 * Bundles many unrelated callback and helper roles into one class whose single mutable field,
 * value, holds whatever object the chosen constructor supplied. Each interface method or helper
 * casts value to the one type it needs and forwards work to it, so an instance is only usable for
 * the roles that match what it was built with. The warn, error, verbose, debug and info overrides
 * all funnel into log, which hands a level-and-message map to the log sink. The companion adds
 * standalone helpers that read the advertising ID and route error-source messages to the current
 * logger.
 */
package app.purchases2

import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import pending.PendingPurchase
import pending.PurchaseType

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.v_2
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.crypto.tink.shaded.protobuf.h1_2

import core.InitCallback
import app.core.LogLevel
import logging.LogHandler
import app.core.PurchaseError
import core.UpdateListener

import messages.MessageProvider

import logging.ErrorSource
import logging.LogConfig
import logging.LogSwitchMaps
import logging.LoggerHolder

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

import javax.crypto.NoSuchPaddingException

import util.ErrorLogger
import errorhandling.ErrorHandler
import listeners.StateListener
import session.SessionProvider
import session.Session
import client.ClientHolder
import sessionimpl.SessionImpl
import startup.AppInitializer
import initialization.InitTask
import state.StateHolder
import observers.ObserverWrapper
import channels.EventSink
import channels.LogSink
import convert.Converters
import collect.Lists
import adid.AdIdClient
import playservices.GoogleApiException
import playservices.GoogleNotAvailableException
import deferred.DeferredMessage
import mediautil.AudioLog
import audio.AudioRenderer
import audio.SinkErrorTask
import codec.ByteUtils
import codec.Codes
import wrappers.Wrapper
import signing.SignatureVerifier
import cryptoutil.Crypto
import oscompat.HandlerFactory
import remote.ServiceClient
import remote.ServiceProxy

class PurchaseSupport : OnCompleteListener<Void>, SessionProvider,
    ErrorHandler, RemoteCall<ServiceClient, Void>, StateListener, LogHandler {

    /**
     * Shared by every method. A method called on an instance whose value has a different type
     * fails with a cast exception, and methods that cast to a non-null type also fail when value
     * is null.
     */
    @JvmField
    var value: Any? = null

    constructor()

    constructor(v: Any?) {
        value = v
    }

    // The mode selects which kind of object this instance wraps.
    constructor(mode: Int) {
        // Mode 4 gives an empty CopyOnWriteArrayList, 11 a Handler on the main looper, 14 an
        // AtomicInteger starting at 0, 20 and 21 both leave value null, and any other mode a new
        // StateHolder.
        when (mode) {
            4 -> value = CopyOnWriteArrayList<Any?>()
            11 -> {
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // From API 28 the factory builds the handler; older versions reach the non-public
                // three-argument constructor through reflection, passing true as its last
                // argument.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = HandlerFactory.createAsync(mainLooper)
                } else {
                    handler = try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            java.lang.Boolean.TYPE
                        ).newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        // Each reflection failure falls back to a plain main-looper Handler, so
                        // construction still succeeds, but without the flag passed above.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // A failure thrown inside the constructor itself is unwrapped, so
                        // RuntimeExceptions and Errors surface unchanged rather than wrapped.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        ErrorLogger.rethrow(cause)
                        throw NullPointerException()
                    }
                }
                value = handler
            }
            14 -> value = AtomicInteger(0)
            20 -> value = null
            21 -> {}
            else -> value = StateHolder()
        }
    }

    override fun handleEvent(onUpdate: PurchaseError) {
        (this.value as EventSink).send(Converters.convert(onUpdate, emptyMap<Any?, Any?>()))
    }

    override fun accept(
        client: ServiceClient,
        resultHolder: TaskCompletionSource<Void>
    ) {
        // The request held in value is written into the data object from the service proxy through
        // zac.zab, that data goes to zad with 1, and only after both calls does the task get a
        // null result.
        val service = client.service as ServiceProxy
        val request = this.value as v_2
        val data = service.zaa()
        zac.zab(data, request)
        service.zad(1, data)
        resultHolder.setResult(null)
    }

    /**
     * Here and in verbose, debug and info the tag is dropped; only the message reaches the sink.
     */
    override fun warn(tag: String, message: String) {
        log(LogLevel.WARN, message)
    }

    override fun error(
        tag: String,
        e: Throwable?
    ) {
        // Unlike the other overrides, the tag becomes the message: tag "Load failed" with
        // exception e logs "Load failed. Throwable: " followed by e.toString().
        var message = tag
        if (e != null) {
            message = "$message. Throwable: $e"
        }
        log(LogLevel.ERROR, message)
    }

    override fun verbose(tag: String, message: String) {
        log(LogLevel.VERBOSE, message)
    }

    override fun debug(tag: String, message: String) {
        log(LogLevel.DEBUG, message)
    }

    override fun info(tag: String, message: String) {
        log(LogLevel.INFO, message)
    }

    /**
     * Each call builds a new SessionImpl around the ClientHolder's client; the tag is unused.
     */
    override fun createSession(tag: String): Session {
        return SessionImpl(
            (this.value as ClientHolder).getClient()
        )
    }

    override fun initialize(
        application: Application,
        callback: InitCallback
    ) {
        AppInitializer.start(this.value as AppInitializer, InitTask(this, application, callback))
    }

    fun setState(i: Int, z: Boolean) {
        val stateHolder = this.value as StateHolder
        // Only a true flag forwards i to the StateHolder; false does nothing.
        if (z) {
            stateHolder.update(i)
            return
        }
    }

    override fun registerObserver(observer: UpdateListener) {
        // The observer is paired with an ObserverWrapper built over the event sink and the
        // constant 20, and both go to h1_2.D.
        h1_2.D(
            observer,
            ObserverWrapper(
                this.value as EventSink,
                20
            )
        )
    }

    /**
     * Synchronized so two callers cannot both take the same pending purchase: a match clears
     * value, and later calls return null until value is set again.
     */
    @Synchronized
    fun consumePendingPurchase(
        skus: List<*>,
        timestamp: Long?
    ): PendingPurchase? {
        val upgrade = this.value as PendingPurchase?
        if (upgrade != null) {
            // With no timestamp nothing matches. A purchase dated 1000 ms matches timestamp 1500
            // or 1000 but not 999, because the purchase time must not be later than the timestamp.
            val skuMatches = if (timestamp != null) {
                val purchaseTime = upgrade.info.date.time
                purchaseTime <= timestamp
            } else false
            // All three must hold: the initiated type, the Lists.containsAny check between the
            // given skus and the product's skus, and the time test above.
            if (upgrade.type == PurchaseType.PURCHASE_INITIATED &&
                Lists.containsAny(skus, upgrade.product.skus) && skuMatches
            ) {
                this.value = null
                return upgrade
            }
        }
        return null
    }

    /**
     * Builds a two-entry map, logLevel holding the upper-cased level name such as WARN and message
     * unchanged, and invokes the LogSink in value with it.
     */
    fun log(
        level: LogLevel,
        message: String
    ) {
        (this.value as LogSink).invoke(
            mapOf(
                Pair(
                    "logLevel",
                    level.name.uppercase()
                ),
                Pair(
                    "message",
                    message
                )
            )
        )
    }

    fun onActivityUpdate(error: Exception) {
        AudioLog.error("MediaCodecAudioRenderer", "Audio sink error", error)
        val eventDispatcher = (this.value as AudioRenderer).eventDispatcher
        val handler = eventDispatcher.handler
        // Without a handler the error is only logged; otherwise a SinkErrorTask with the constant
        // 8 is posted to run later on that handler's thread.
        if (handler != null) {
            handler.post(SinkErrorTask(eventDispatcher, error, 8))
        }
    }

    /**
     * Complete listeners fire on success and failure alike, so the latch is released either way,
     * once per completion.
     */
    override fun onComplete(task: Task<Void>) {
        (this.value as CountDownLatch).countDown()
    }

    companion object {

        @JvmStatic
        fun createSecretBuilder(i: Int): PurchaseSupport {
            // The int passes through Codes.encode and then Wrapper.wrap, and the result becomes
            // the new instance's value.
            val value = Wrapper.wrap(Codes.encode(i))
            return PurchaseSupport(value)
        }

        @JvmStatic
        fun getAdvertisingId(context: Application): String? {
            try {
                // The exceptions caught below are logged and give null; any other exception
                // propagates to the caller.
                val adInfo = AdIdClient.get(context)
                val advertisingId = adInfo.id
                val limitTracking: Boolean = adInfo.isLimited

                // When tracking is limited, null is returned without any log.
                if (!limitTracking) {
                    // An ID equal to this fixed value is treated as unusable: a warning is logged
                    // and null returned.
                    if (advertisingId == "00000000-0000-0000-0000-000000000000") {
                        logIntent(ErrorSource.WARNING) {
                            MessageProvider(ErrorSource.WARNING, 22).invoke() as String
                        }
                        return null
                    }
                    return advertisingId
                }
            } catch (e: GoogleApiException) {
                // Each caught failure logs a Google error with its own message index; the message
                // is only built if logIntent decides to log.
                logIntent(ErrorSource.GOOGLE_ERROR) {
                    DeferredMessage(29, ErrorSource.GOOGLE_ERROR, e).invoke() as String
                }
            } catch (e: GoogleNotAvailableException) {
                logIntent(ErrorSource.GOOGLE_ERROR) {
                    DeferredMessage(0, ErrorSource.GOOGLE_ERROR, e).invoke() as String
                }
            } catch (e: TimeoutException) {
                logIntent(ErrorSource.GOOGLE_ERROR) {
                    DeferredMessage(1, ErrorSource.GOOGLE_ERROR, e).invoke() as String
                }
            } catch (e: IOException) {
                logIntent(ErrorSource.GOOGLE_ERROR) {
                    DeferredMessage(2, ErrorSource.GOOGLE_ERROR, e).invoke() as String
                }
            } catch (e: NullPointerException) {
                logIntent(ErrorSource.GOOGLE_ERROR) {
                    DeferredMessage(3, ErrorSource.GOOGLE_ERROR, e).invoke() as String
                }
            } catch (e: NoSuchMethodError) {
                logIntent(ErrorSource.GOOGLE_ERROR) {
                    MessageProvider(ErrorSource.GOOGLE_ERROR, 23).invoke() as String
                }
            }
            return null
        }

        // Sends the message to the current logger at the level mapped from the intent;
        // error intents are logged regardless of the configured level.
        private fun logIntent(intent: ErrorSource, message: () -> String) {
            // The intent's ordinal is mapped through LogSwitchMaps to a case number; numbers not
            // listed below log nothing.
            when (LogSwitchMaps.`$SwitchMap$logging$ErrorSource`[intent.ordinal]) {
                // Debug, warning and info cases log only when the configured level is at or below
                // that case's level, and only then does the message lambda run; the tag reads like
                // "[Purchases] - DEBUG".
                1, 5, 8, 9 -> {
                    val level = LogLevel.DEBUG
                    val logger = LoggerHolder.current()
                    if (LogConfig.level() <= level) {
                        logger.debug("[Purchases] - " + level.name, message())
                    }
                }
                // Error cases skip the level check, so the message is always built and logged,
                // with no throwable attached.
                2, 6, 12, 14 -> LoggerHolder.current().error(message(), null)
                3, 10, 11, 13 -> {
                    val level = LogLevel.WARN
                    val logger = LoggerHolder.current()
                    if (LogConfig.level() <= level) {
                        logger.warn("[Purchases] - " + level.name, message())
                    }
                }
                4, 7 -> {
                    val level = LogLevel.INFO
                    val logger = LoggerHolder.current()
                    if (LogConfig.level() <= level) {
                        logger.info("[Purchases] - " + level.name, message())
                    }
                }
            }
        }

    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun verifySignature(bytes: ByteArray, message: ByteArray) {
        val verifier = this.value as SignatureVerifier
        val key = verifier.key as ByteArray
        val prefix = verifier.prefix as ByteArray
        // With both prefix and key empty, the inputs go to finish untouched.
        if (prefix.size == 0 && key.size == 0) {
            verifier.finish(bytes, message)
            return
        }
        // For example, a 5-byte prefix with a 69-byte input passes bytes 5 through 68, 64 bytes,
        // to finish; the message is decrypted with key only when key is non-empty.
        if (ByteUtils.startsWith(prefix, bytes)) {
            val decryptedSecret = if (key.size == 0) message else Crypto.decrypt(message, key)
            verifier.finish(Arrays.copyOfRange(bytes, prefix.size, bytes.size), decryptedSecret)
        } else {
            // On a mismatch only a message is logged: finish is not called and nothing is thrown.
            ErrorLogger.logMessage("Invalid signature (output prefix mismatch)")
        }
    }
}
