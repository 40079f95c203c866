/*
 * A single suspend function object whose work is picked by kind, casting the captured first and
 * second values, and sometimes param, to what that kind needs. Kinds 1 and 2 share state with
 * RemoteConfigManager: they check token against latestRequest under applyLock and pass each token
 * to finishRequest. Kinds 12, 23–26 and 9 move work to another context with withContext, and kind
 * 22 drains a channel by handing each message to another SuspendTask. Kinds 0, 8, 9, 16, 17, 19
 * and 20 return a value, and the others return Unit. A caller must pair kind with matching values,
 * since each branch casts without checking.
 */
package app.config

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.core.h1_2
import app.core.DataStoreWrite
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Suspendable task whose work is chosen by [kind]; [first] and [second] hold the captured values
 * and [token] the captured request number of kinds 1 and 2.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class SuspendTask private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val token: Int
) : suspend (Any?) -> Any? {

    /**
     * Used for kinds that need no token, so token is 0.
     */
    constructor(first: Any?, second: Any?, kind: Int) : this(kind, first, second, 0)

    /**
     * Leaves first null, for kinds that read only second and param.
     */
    constructor(second: Any?, kind: Int) : this(kind, null, second, 0)

    /**
     * Used by kinds 1 and 2, whose token is compared against owner.latestRequest under
     * owner.applyLock.
     */
    constructor(owner: RemoteConfigManager, token: Int, second: Any?, kind: Int) : this(kind, owner, second, token)

    /**
     * Fixes kind 13, which waits for deferred and then runs onCompleted.
     */
    constructor(deferred: Deferred<*>, onCompleted: () -> Unit) : this(13, deferred, onCompleted, 0)

    /**
     * Fixes kind 24, which builds a map from source on the IO dispatcher and passes it to
     * onResult.
     */
    constructor(onResult: (Map<*, *>) -> Unit, source: h1_2) : this(24, onResult, source, 0)

    /**
     * Only kinds 3, 4, 5, 8, 18 and 21 and the fallback branch read param. Any kind not listed,
     * including negatives and 28 or more, takes the else branch and casts param to ProducerScope.
     */
    override suspend fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> return (first as BlobRepository).load(second as String)
            1 -> {
                val owner = first as RemoteConfigManager
                try {
                    synchronized(owner.applyLock) {
                        // Only the latest request may apply its result
                        if (owner.latestRequest.get() == token) {
                            // The fetched topics are the only non-null argument given to
                            // applyResult here.
                            RemoteConfigManager.applyResult(owner, null, second as FetchedTopics, null, null)
                        }
                    }
                } finally {
                    // This runs on every path, including a stale token and a throwing apply, so
                    // finishRequest sees each token once.
                    owner.finishRequest(token)
                }
                return Unit
            }
            2 -> {
                val owner = first as RemoteConfigManager
                val date = second as Date?
                try {
                    synchronized(owner.applyLock) {
                        if (owner.latestRequest.get() == token) {
                            // These three fields are set before the date check, so a current
                            // request marks the fetch as done even when it carries no date.
                            owner.fetchedAt = Date()
                            owner.fetchError = null
                            owner.fetched = true
                            // With no date, only fetchedAt, fetchError and fetched change and the
                            // cache is left untouched.
                            if (date != null) {
                                // With an empty cache there is nothing to update, and the date is
                                // dropped.
                                val cached = owner.entryCache.current()
                                if (cached != null) {
                                    val cache = owner.entryCache
                                    // Copies the first five fields of the cached entry and
                                    // replaces only the last with date.time in epoch milliseconds.
                                    // For example, a date at 5000 ms gives an entry equal to the
                                    // old one except for a last field of 5000.
                                    val updated = CachedConfigEntry(cached.a, cached.b_3, cached.c, cached.d, cached.e, date.time)
                                    // This lock is taken while applyLock is held, so the order
                                    // here is applyLock first, then cache.lock.
                                    synchronized(cache.lock) {
                                        // The cache is replaced only when it accepts the new entry,
                                        // under the cache's own lock.
                                        if (cache.accepts(updated)) {
                                            cache.entry = updated
                                            cache.updated = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                } finally {
                    owner.finishRequest(token)
                }
                return Unit
            }
            3 -> {
                (second as af.c_2).c(param as ProducerScope<*>)
                return Unit
            }
            4 -> {
                (second as af.e_2).e(param as FlowCollector<*>)
                return Unit
            }
            5 -> {
                (second as FlowCollector<Any?>).emit(param)
                return Unit
            }
            6 -> {
                // Cancellation ends the update quietly; other failures are logged
                try {
                    // The whole body sits in the try, so any failure here ends in the log below
                    // and the call still returns Unit.
                    e1.e_2(first as Context)
                    val receiver = second as GlanceAppWidgetReceiver
                    receiver.glanceAppWidget
                    e1.e_2.a(receiver)
                    throw NullPointerException()
                } catch (e: CancellationException) {
                } catch (e: Throwable) {
                    Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                }
                return Unit
            }
            7 -> {
                // Unlike kind 6, cancellation is rethrown here. Every other error, including each
                // IllegalArgumentException thrown below for a missing extra, is only logged.
                val intent = first as Intent
                try {
                    val extras = intent.extras
                        ?: throw IllegalArgumentException("The intent must have action parameters extras.")
                    val bundle = extras.getBundle("ActionCallbackBroadcastReceiver:parameters")
                        ?: throw IllegalArgumentException("The intent must contain a parameters bundle using extra: ActionCallbackBroadcastReceiver:parameters")
                    val parameters = android.support.v4.media.session.b.T().a
                    // Each bundle key is mapped through d1.b. A null value removes that key
                    // instead of storing null, and a later key that maps to the same parameter key
                    // overwrites an earlier one.
                    for (key in bundle.keySet()) {
                        val parameterKey = d1.b(key)
                        val value = bundle.get(key)
                        parameters[parameterKey]
                        if (value == null) {
                            parameters.remove(parameterKey)
                            continue
                        }
                        parameters[parameterKey] = value
                    }
                    // The checked state is added only when the intent carries that extra, so an
                    // intent without it leaves no entry under checkedKey.
                    if (extras.containsKey("android.widget.extra.CHECKED")) {
                        val checkedKey = f1.e_2.a
                        val checked = extras.getBoolean("android.widget.extra.CHECKED")
                        parameters[checkedKey]
                        parameters[checkedKey] = checked
                    }
                    val className = extras.getString("ActionCallbackBroadcastReceiver:callbackClass")
                        ?: throw IllegalArgumentException("The intent must contain a work class name string using extra: ActionCallbackBroadcastReceiver:callbackClass")
                    // Presence is checked first because Bundle.getInt returns 0 for a missing key,
                    // which could not be told apart from a real id of 0.
                    if (!intent.hasExtra("ActionCallbackBroadcastReceiver:appWidgetId")) {
                        throw IllegalArgumentException("To update the widget, the intent must contain the AppWidgetId integer using extra: ActionCallbackBroadcastReceiver:appWidgetId")
                    }
                    extras.getInt("ActionCallbackBroadcastReceiver:appWidgetId")
                    val callbackType = f1.a_2::class.java
                    // Class.forName throws ClassNotFoundException for an unknown name, and that
                    // exception goes to the log below.
                    val callbackClass = Class.forName(className)
                    if (!callbackType.isAssignableFrom(callbackClass)) {
                        throw IllegalStateException("Provided class must implement ActionCallback.")
                    }
                    // Needs a no-argument constructor. If there is none, the exception thrown here
                    // is logged.
                    callbackClass.getDeclaredConstructor().newInstance()
                    throw ClassCastException()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
                }
                return Unit
            }
            8 -> {
                val path = param as String
                val logger = ia.q_2.a
                // Settings may be null, in which case null is passed on to bf.u_2.
                val settings = second as ia.v_2?
                val value = settings?.e
                val options = bf.u_2(value, 6, false)
                return logger.d(
                    path, options, ia.n_2(2, null), ia.k_2.a, 10,
                    ia.o_2(2, logger, ia.q_2::class.java, "logFailureToLogcat",
                        "logFailureToLogcat(Ljava/lang/String;Z)V", 0, 0)
                )
            }
            9 -> {
                val owner = (second as fb.f_2).b_3
                // The whole lookup runs on owner.workContext. A cached value is returned at once,
                // with no load.
                val cached = withContext(
                    owner.workContext,
                    SuspendTask2(owner, TopicType.SubscriberDimensions, null, 1) as suspend CoroutineScope.() -> UiConfigMap?
                )
                if (cached != null) {
                    return fb.f_2.d(cached)
                }
                // Only on a cache miss is a load run. A false result ends with fb.h_2.b, without a
                // second read.
                val loaded = withContext(owner.workContext, SnapshotTask(owner, null, 0) as suspend CoroutineScope.() -> Boolean)
                if (!loaded) {
                    return fb.h_2.b
                }
                // After a successful load the cache is read again. If it is still null, null is
                // passed to fb.f_2.d.
                return fb.f_2.d(
                    withContext(owner.workContext, SuspendTask2(owner, TopicType.SubscriberDimensions, null, 1) as suspend CoroutineScope.() -> UiConfigMap?)
                )
            }
            10 -> {
                (first as i4.a_2).a.i(second as Uri)
                return Unit
            }
            11 -> {
                val holder = second as Ref.ObjectRef<Any?>
                (first as Flow<Any?>).collect { holder.element = it }
                return Unit
            }
            12 -> {
                // The result is computed on the caller's context, and only its delivery through
                // SuspendTask2 kind 6 switches to the main dispatcher.
                val result = (first as suspend () -> Any?).invoke() as ia.u_2
                withContext(
                    Dispatchers.Main,
                    SuspendTask2(second as androidx.concurrent.futures.UnaryCallbacks, result, null, 6) as suspend CoroutineScope.() -> Any?
                )
                return Unit
            }
            13 -> {
                (first as Deferred<*>).await()
                (second as () -> Unit).invoke()
                return Unit
            }
            14 -> {
                val onCompleted = second as () -> Unit
                // Unlike kind 13, the callback runs in finally, so it runs even when the call
                // fails.
                try {
                    n4.i0_2.b(first as n4.i0_2)
                } finally {
                    onCompleted()
                }
                return Unit
            }
            15 -> {
                val helper = first as a6.c_2
                val stored: Map<*, *>
                // A failed read skips the write, so no userId is stored without current data to
                // merge into.
                try {
                    stored = a6.c_2.l(helper)
                } catch (e: Exception) {
                    qa.i0_2.a_5.error("Failed to retrieve Block store data. Will not store userId. Error: " + e.message, e)
                    return Unit
                }
                try {
                    // Write failures are logged and not rethrown. Only Exception is caught, so an
                    // Error still propagates.
                    a6.c_2.n(helper, stored, second as String)
                } catch (e: Exception) {
                    qa.i0_2.a_5.error("Failed to store user Id in Block store: " + e.message, e)
                }
                return Unit
            }
            16 -> return (first as suspend (Any?) -> Any?).invoke(second as p4.r_2)
            // Reads element when the task runs, not when it is built, so later changes to the ref
            // are seen.
            17 -> return (first as suspend (Any?) -> Any?).invoke((second as Ref.ObjectRef<*>).element)
            18 -> {
                android.support.v4.media.session.b.b(second as List<*>, param as t0.k_2)
                return Unit
            }
            19 -> {
                val update = second as t0.j0_2
                val store = first as t0.z_2
                // The state is read once, and every check below uses that snapshot.
                val state = store.h.b()
                if (state is t0.d_2) {
                    return store.g().b(DataStoreWrite(store, update.d, update.a, null, 2))
                }
                // For state types other than the two handled below, an i0_2 state rethrows its
                // stored error, a k0_2 state throws IllegalStateException, and any other type
                // throws NoWhenBranchMatchedException.
                if (state !is t0.l0_2 && state !is t0.t0_2) {
                    if (state is t0.i0_2) {
                        throw state.b
                    }
                    if (state is t0.k0_2) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw NoWhenBranchMatchedException()
                }
                // A failed read is retried only by the update that saw it
                if (state !== update.c) {
                    throw (state as t0.l0_2).b
                }
                // Runs only when state is the same instance the update recorded in update.c,
                // checked by identity and not equals, before the write goes ahead.
                t0.z_2.d(store)
                return store.g().b(DataStoreWrite(store, update.d, update.a, null, 2))
            }
            20 -> return (first as suspend (Any?) -> Any?).invoke((second as t0.d_2).b)
            21 -> {
                t0.z_2.b(second as t0.z_2, param as t0.j0_2)
                return Unit
            }
            22 -> {
                val actor = second as a6.c_2
                // The counter must be positive on entry, or check throws IllegalStateException.
                val remaining = (actor.e as p0.f_2).a as AtomicInteger
                check(remaining.get() > 0)
                do {
                    (actor.b_3 as CoroutineScope).coroutineContext.ensureActive()
                    val consumer = actor.c as SuspendTask
                    val message = (actor.d as ReceiveChannel<Any?>).receive()
                    consumer.invoke(message)
                } while (remaining.decrementAndGet() != 0)
                return Unit
            }
            23 -> {
                // Only the map is built on the IO dispatcher; the callback runs back on the caller's
                // context.
                val map = withContext(Dispatchers.IO, SnapshotTask(second as fa.t_2, null, 5) as suspend CoroutineScope.() -> Map<*, *>)
                (first as (Any?) -> Any?).invoke(map)
                return Unit
            }
            24 -> {
                // Same as kind 23, with SnapshotTask kind 6 on source.
                val map = withContext(Dispatchers.IO, SnapshotTask(second as h1_2, null, 6) as suspend CoroutineScope.() -> Map<*, *>)
                (first as (Any?) -> Any?).invoke(map)
                return Unit
            }
            25 -> {
                // Same as kind 23, with SnapshotTask kind 7.
                val map = withContext(Dispatchers.IO, SnapshotTask(second as fa.d1_2, null, 7) as suspend CoroutineScope.() -> Map<*, *>)
                (first as (Any?) -> Any?).invoke(map)
                return Unit
            }
            26 -> {
                // Same as kind 23, but the result is a list built by SnapshotTask kind 8.
                val list = withContext(Dispatchers.IO, SnapshotTask(second as List<*>, null, 8) as suspend CoroutineScope.() -> List<*>)
                (first as (Any?) -> Any?).invoke(list)
                return Unit
            }
            27 -> {
                // If the coroutine is cancelled during this delay, nothing is logged or sent.
                delay(1000L)
                q5.w_2.e().a(
                    u5.m_2.a,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (second as ProducerScope<Any?>).trySend(u5.b(7))
                return Unit
            }
            else -> {
                val scope = param as ProducerScope<Any?>
                val controller = second as v5.b
                // A new listener is made for each call and is bound to this scope.
                val listener = v5.a_2(controller, scope)
                val tracker = controller.a
                synchronized(tracker.c) {
                    if (tracker.d.add(listener)) {
                        // The first listener starts tracking
                        if (tracker.d.size == 1) {
                            // The initial state is read before tracking starts, and it is logged
                            // with the tracker's class name.
                            tracker.e = tracker.a()
                            q5.w_2.e().a(
                                w5.f_2.a,
                                tracker.javaClass.simpleName + ": initial state = " + tracker.e
                            )
                            tracker.c()
                        }
                        // Every listener that is added, not just the first, gets the tracker's
                        // current state at once, while the lock is still held.
                        listener.a(tracker.e)
                    }
                }
                // Suspends until the scope's channel closes or is cancelled, then runs the hf.c_2
                // block with this controller and listener.
                scope.awaitClose(hf.c_2(6, controller, listener))
                return Unit
            }
        }
    }
}
