/*
 * Acts as one general-purpose holder whose integer kind decides what the untyped target field
 * holds, and every interface method or helper casts target to the type it expects and forwards the
 * call. The types include a header map, a consent EnumMap, a MediaCodec, an analytics session
 * tracker, a profile-installer receiver and a FIDO request. configure is the largest path. It runs
 * validateApiKey, then builds executors, caches, the backend, the store billing client, the
 * identity manager and the interceptors in a fixed order, and returns a Purchases wrapper. The
 * caller must pair each kind with the target its methods cast to, or the cast fails with
 * ClassCastException.
 */
package app.purchases

import app.config.b0
import app.config.RemoteConfigManager

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.media.MediaCodec
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray

import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.internal.measurement.zzr
import com.google.android.gms.tasks.TaskCompletionSource
import com.revenuecat.purchases.SimulatedStoreErrorDialogActivity

import app.parcel.FidoRequest

import app.core.StorageAccess
import app.core.LogLevel
import app.core.NamedThreadFactory
import app.core.EventsBackend
import app.core.RefLookup
import app.core.e3_2
import app.core.PostReceiptHelper
import app.core.VideoLookup
import app.core.CacheCleaner
import app.core.Store
import app.core.h1_2
import app.core.ConfiguredMessage
import app.core.VerificationMode
import app.core.Purchases
import app.core.PurchasesState
import app.core.StateProvider
import app.core.PurchasesConfiguration
import app.core.SetupMessage
import app.core.PurchaseError
import app.core.ErrorDetail
import app.core.Logger

import ib.r0_2

import j9.h0_2

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.EnumMap
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import k8.b2_2
import k8.c2_2
import k8.e1_2
import k8.p1_2
import k8.r4_2
import k8.t2_2
import k8.v0_2
import k8.w3_2
import k8.z1_2

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import m2.j1_2
import m2.k1_2
import m2.t1_2

import p.h3_2

import p1.t0_2
import p1.u0_2

import qa.f0_2
import qa.i0_2

import v8.d0_2
import v8.g0_2
import v8.w_2

import va.f1_2

import w1.k0_2

/**
 * Implements many unrelated interfaces at once, but an instance can only answer the calls whose
 * cast matches its current target. For example, a kind-16 header holder handles addHeader and a
 * kind-22 instance handles the consent methods.
 */
class PurchasesHost : z1.h_2, j1_2, com.google.android.gms.common.api.internal.u_2, f2.m_2, vb.c_2, vb.b,
    k4.c_2, zzr, r4_2 {
    /**
     * Selects how the constructors fill target and how toString and a(error) behave. Kind 22 turns
     * on the consent encoding in toString, kind 13 routes errors to vb.i_2, and every other kind
     * treats target as an h0_2 in a(error).
     */
    @JvmField
    var kind = 0

    /**
     * Untyped on purpose, so each method re-casts it. A null target is tolerated only by a(error)
     * and p(result), which check for null before invoking.
     */
    @JvmField
    var target: Any? = null

    /**
     * Builds the default target for a kind: kind 8 leaves target null, and any kind without its
     * own branch gets c2.d_2(5, 1.0f, false).
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> target = SparseArray<Any?>()
            8 -> {
            }
            // This header holder is what addHeader and parseHeaders write into.
            16 -> target = p0.f_2()
            18 -> {
                // SupervisorJob keeps one failing child coroutine from cancelling the rest of the
                // scope, and the IO dispatcher runs them on the shared blocking-I/O pool.
                val job: Job = SupervisorJob()
                target = CoroutineScope(job + Dispatchers.IO)
            }
            // Starts with no purposes set, so toString reports every purpose as UNSET until
            // putConsent or putConsentFromCode fills it.
            22 -> target = EnumMap<b2_2, k8.h_2>(b2_2::class.java)
            else -> target = c2.d_2(5, 1.0f, false)
        }
    }

    /**
     * Pairs an existing object with a kind without checking that they match. configure uses it
     * with kind 19 for the backend helper, and ofPlatformCode uses it with kind 23.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Copies the entries into a fresh map, so later putConsent calls on this instance never change
     * the caller's map.
     */
    constructor(map: EnumMap<b2_2, k8.h_2>) {
        kind = 22
        val copy = EnumMap<b2_2, k8.h_2>(b2_2::class.java)
        target = copy
        copy.putAll(map)
    }

    /**
     * Stores only the request under kind 9, because accept later receives the client and the task
     * source as arguments and needs only the request from target.
     */
    constructor(client: e8.a_2?, request: FidoRequest) {
        kind = 9
        target = request
    }

    /**
     * CSeq is written in decimal; the Session header is added only when session is non-null.
     */
    constructor(userAgent: String, session: String?, cSeq: Int) : this(16) {
        // The delegated this(16) has already made target a header holder, which addHeader casts
        // to. The headers are added in the order User-Agent, CSeq, then Session.
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", Integer.toString(cSeq))
        if (session != null) {
            addHeader("Session", session)
        }
    }

    override fun l() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Translates a profile-installer result code into its log name and then passes the same code
     * back to the receiver. Code 9 and any unknown code map to an empty string.
     */
    override fun m(i: Int, o: Any?) {
        val str = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only the failure codes 6, 7 and 8 go to the error log with o as the throwable. o must
        // then be null or a Throwable, or the cast throws.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str)
        } else {
            Log.e("ProfileInstaller", str, o as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(i)
    }

    /**
     * Routes a purchase error by kind: kind 13 hands it to vb.i_2, and every other kind invokes
     * the c function of an h0_2 target. A null target drops the error silently.
     */
    override fun a(error: PurchaseError) {
        when (kind) {
            13 -> {
                (target as vb.i_2).a(error)
            }
            else -> {
                val handler = target as h0_2?
                if (handler != null) {
                    (handler.c as (Any?) -> Any?).invoke(error)
                }
            }
        }
    }

    /**
     * Same delivery path as a(error) but through the b_3 function, so one h0_2 can carry separate
     * success and error callbacks.
     */
    override fun p(result: fa.t_2) {
        val handler = target as h0_2?
        if (handler != null) {
            (handler.b_3 as (Any?) -> Any?).invoke(result)
        }
    }

    /**
     * Returns 0 whatever the input.
     */
    override fun b(l: Long): Long {
        return 0L
    }

    /**
     * The cast of k1 only asserts its type, and a different type throws. The owner's q is then
     * notified with the owner itself.
     */
    override fun n(k1: k1_2) {
        k1 as c2.r_2
        val owner = target as c2.l
        owner.q.n(owner)
    }

    override fun o() {
    }

    fun getConfig(): b2.d_2 {
        return target as b2.d_2
    }

    /**
     * Always reports that no pending config exists.
     */
    fun getPendingConfig(): b2.k_2? {
        return null
    }

    /**
     * Returns the shared UUID held in p1.f_2.a, so every instance reports the same session id.
     */
    fun getSessionUuid(): UUID {
        return p1.f_2.a
    }

    fun getVersion(): Int {
        return 1
    }

    fun onReady(result: b2.f_2?) {
    }

    fun onBillingResult(result: b2.f_2?) {
    }

    /**
     * Stores one header value under a normalized name and keeps earlier values for the same name.
     * For example, addHeader("  Session ", " 42 ") trims the pair to "Session" and "42", passes
     * the name through i2.o_2.a, and then appends "42" to that name's value list.
     */
    fun addHeader(key: String, value: String) {
        val headers = target as p0.f_2
        val name = i2.o_2.a(key.trim())
        val trimmedValue = value.trim()
        v8.s_2.c(name, trimmedValue)
        // The name map is created lazily on the first header, so an instance that never gets a
        // header never allocates it.
        var map = headers.a as w_2?
        if (map == null) {
            map = w_2.a()
            headers.a = map
        }
        var values = map.get(name) as d0_2?
        if (values == null) {
            v8.s_2.d(4, "expectedSize")
            values = g0_2(4)
            var newMap = headers.a as w_2?
            if (newMap == null) {
                newMap = w_2.a()
                headers.a = newMap
            }
            newMap.put(name, values)
        }
        values.a(trimmedValue)
    }

    /**
     * Runs a foreground check when e1_2.B accepts the current wall-clock time. It first sets the l
     * flag, which refreshSession later reads, so a session still starts on the next refresh even
     * if the process is not in the foreground now.
     */
    fun checkForegroundState() {
        val tracker = target as w3_2
        tracker.r()
        val app = tracker.a as p1_2
        val prefs: e1_2 = app.e
        p1_2.j(prefs)
        if (prefs.B(System.currentTimeMillis())) {
            val currentPrefs: e1_2 = app.e
            p1_2.j(currentPrefs)
            currentPrefs.l.b(true)
            // getMyMemoryState fills the info for the calling process, so importance tells whether
            // this app is in the foreground.
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val logger: v0_2 = app.f
                p1_2.l(logger)
                logger.n.a("Detected application was in foreground")
                // Starts the session at once instead of waiting for refreshSession. startSession
                // clears the l flag again.
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun disconnect2() {
        (target as HttpURLConnection).disconnect()
    }

    /**
     * Turns raw "Name: value" lines into headers. The split limit of 2 keeps later colons in the
     * value, so "Session: 12:34" yields name "Session" and value "12:34". A line without a colon
     * is skipped, and a non-String element throws on the cast.
     */
    fun parseHeaders(list: List<*>) {
        for (i in 0 until list.size) {
            val line = list[i] as String
            val parts = line.split(Regex(":\\s?"), 2)
            if (parts.size == 2) {
                addHeader(parts[0], parts[1])
            }
        }
    }

    /**
     * Only valid on a kind-22 instance, whose target is the consent EnumMap. A second put for the
     * same purpose replaces the first.
     */
    @Suppress("UNCHECKED_CAST")
    fun putConsent(purpose: b2_2, consent: k8.h_2) {
        (target as EnumMap<b2_2, k8.h_2>).put(purpose, consent)
    }

    /**
     * Maps a numeric status to a consent source. Both -20 and 0 give API, 30 gives INITIALIZATION,
     * and any unlisted code such as 5 gives UNSET.
     */
    @Suppress("UNCHECKED_CAST")
    fun putConsentFromCode(purpose: b2_2, status: Int) {
        val consent = when (status) {
            -30 -> k8.h_2.TCF
            -20 -> k8.h_2.API
            -10 -> k8.h_2.MANIFEST
            0 -> k8.h_2.API
            30 -> k8.h_2.INITIALIZATION
            else -> k8.h_2.UNSET
        }
        (target as EnumMap<b2_2, k8.h_2>).put(purpose, consent)
    }

    /**
     * Records time as the latest activity in prefs.p. If e1_2.B accepts time, it first sets the l
     * flag and calls w() on app.q(). A session starts whenever the flag is set, including a flag
     * left over from checkForegroundState.
     */
    fun refreshSession(time: Long) {
        val tracker = target as w3_2
        tracker.r()
        tracker.v()
        val app = tracker.a as p1_2
        val prefs: e1_2 = app.e
        p1_2.j(prefs)
        if (prefs.B(time)) {
            p1_2.j(prefs)
            prefs.l.b(true)
            app.q().w()
        }
        p1_2.j(prefs)
        prefs.p.d(time)
        if (prefs.l.a()) {
            startSession(time)
        }
    }

    /**
     * Does nothing unless app.f() is true. It stores time in prefs.p, derives a session id from
     * whole seconds, logs "_sid" through events.C, records the id in prefs.q and clears the l flag
     * so refreshSession does not start the same session twice.
     */
    fun startSession(time: Long) {
        val tracker = target as w3_2
        tracker.r()
        val app = tracker.a as p1_2
        if (app.f()) {
            val prefs: e1_2 = app.e
            p1_2.j(prefs)
            prefs.p.d(time)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val logger: v0_2 = app.f
            p1_2.l(logger)
            logger.n.b(elapsedRealtime, "Session started, time")
            // Integer division drops the milliseconds, so time 125999 gives session id 125.
            val sessionId = time / 1000L
            val events: t2_2 = app.m
            p1_2.k(events)
            events.C(time, sessionId, "auto", "_sid")
            p1_2.j(prefs)
            prefs.q.d(sessionId)
            prefs.l.b(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            p1_2.k(events)
            // Sends an "_s" event carrying the same session id that was just stored.
            events.z(bundle, "auto", "_s", time)
            // A "_ssr" event follows only when prefs.v returns a non-empty value, which it carries
            // under "_ffr" with the same timestamp.
            val referrer = prefs.v.h()
            if (!TextUtils.isEmpty(referrer)) {
                val referrerBundle = Bundle()
                referrerBundle.putString("_ffr", referrer)
                p1_2.k(events)
                events.z(referrerBundle, "auto", "_ssr", time)
            }
        }
    }

    /**
     * Forwards codec parameters straight to the MediaCodec held in target.
     */
    override fun c(bundle: Bundle) {
        (target as MediaCodec).setParameters(bundle)
    }

    /**
     * Queues a secure input buffer at offset 0, using the crypto info from cryptoData.i,
     * presentation time j and flags i2.
     */
    override fun d(i: Int, cryptoData: v1.a_2, j: Long, i2: Int) {
        (target as MediaCodec).queueSecureInputBuffer(
            i, 0, cryptoData.i, j, i2
        )
    }

    /**
     * Queues a plain input buffer at offset 0, with size i2, presentation time j and flags i3.
     */
    override fun f(i: Int, i2: Int, j: Long, i3: Int) {
        (target as MediaCodec).queueInputBuffer(i, 0, i2, j, i3)
    }

    override fun flush() {
    }

    /**
     * Registers the listener on the vb.i_2 held in target.
     */
    override fun k(listener: h1_2) {
        (target as vb.i_2).j(listener)
    }

    override fun r(j: Long, j2: Long): Long {
        return 0L
    }

    override fun start() {
    }

    override fun y(): Boolean {
        return true
    }

    override fun h(j: Long, j2: Long): Long {
        return 0L
    }

    override fun i(j: Long, j2: Long): Long {
        return -9223372036854775807L
    }

    /**
     * Returns the second argument unchanged and ignores the first.
     */
    override fun e(j: Long, j2: Long): Long {
        return j2
    }

    override fun A(): Long {
        return 0L
    }

    override fun D(j: Long): Long {
        return 1L
    }

    override fun shutdown() {
    }

    /**
     * Ignores position and always returns the SeekPoints held in target.
     */
    override fun j(position: Long): SeekPoints {
        return target as SeekPoints
    }

    /**
     * Finishes a multi-part build only when the owner's pending counter reaches zero. It then
     * flattens the u0_2 groups of every entry in owner.t into one array, in list order, and
     * notifies owner.q. For example, parts with 2 and 3 groups give an array of 5, with indices 0
     * and 1 from the first part and 2 to 4 from the second.
     */
    fun finishBuild() {
        val owner = target as c2.l
        // Each caller uses up one count, so only the last of several calls goes on. Earlier calls
        // return without building anything.
        if (--owner.r > 0) {
            return
        }
        var groupCount = 0
        for (period in owner.t) {
            // k() is called before each read of I, both in the counting pass and in the copy pass.
            period.k()
            groupCount += period.I.a
        }
        val groups = arrayOfNulls<u0_2>(groupCount)
        var index = 0
        for (period in owner.t) {
            period.k()
            val count = period.I.a
            var i = 0
            while (i < count) {
                period.k()
                groups[index] = period.I.a(i)
                i++
                index++
            }
        }
        // Stores the flattened groups before notifying owner.q, so the notified code can read
        // owner.s.
        owner.s = t1_2(groups)
        owner.q.g(owner)
    }

    override fun E(p0: Long, p1: Long): Long {
        return 1L
    }

    /**
     * Picks a log channel from the level i minus one. Levels 2 and 5 choose between three channels
     * using z and then z2. Level 3 and any unlisted level use channel l. The argument count then
     * picks the overload, and zero or more than three arguments log only s.
     */
    override fun zza(i: Int, s: String?, list: List<Any?>, z: Boolean, z2: Boolean) {
        val analytics = target as k8.j1_2
        val logger: v0_2 = (analytics.a as p1_2).f
        p1_2.l(logger)

        val event: k8.t0_2 = when (i - 1) {
            0 -> logger.m
            1 -> {
                if (z) logger.g
                else if (!z2) logger.h
                else logger.f
            }
            3 -> logger.n
            4 -> {
                if (z) logger.j
                else if (!z2) logger.k
                else logger.i
            }
            else -> logger.l
        }

        when (list.size) {
            1 -> event.b(list[0], s)
            2 -> event.c(list[0], list[1], s)
            // The three-argument overload takes s first, unlike the one- and two-argument ones.
            3 -> event.d(s, list[0], list[1], list[2])
            else -> event.a(s)
        }
    }

    /**
     * Only an empty event name is handled, logged as an "_err" event; any named event is an
     * IllegalStateException.
     */
    override fun zza(eventName: String?, value: String?, bundle: Bundle?) {
        val empty = TextUtils.isEmpty(eventName)
        val events = target as t2_2
        if (empty) {
            // The "_err" event is stamped with the current wall-clock time, and both boolean flags
            // passed to w are true.
            events.w("auto", "_err", bundle, true, true, System.currentTimeMillis())
            return
        }
        error("Unexpected call on client side")
    }

    /**
     * For kind 22 it builds "1" followed by one code per purpose, taken from consent.a, in the
     * declaration order of b2_2. A purpose missing from the map adds UNSET's code. Every other
     * kind uses the default Object string.
     */
    override fun toString(): String {
        return when (kind) {
            22 -> {
                val builder = StringBuilder("1")
                for (purpose in b2_2.values()) {
                    @Suppress("UNCHECKED_CAST")
                    val consent =
                        (target as EnumMap<b2_2, k8.h_2>).get(purpose) ?: k8.h_2.UNSET
                    builder.append(consent.a)
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Checks run in order: INTERNET permission, then the key, then the context; each failure throws
     * IllegalArgumentException through q5.h_2.j.
     */
    fun validateApiKey(configuration: PurchasesConfiguration): fa.b? {
        var apiKey = configuration.apiKey
        val context = configuration.context
        // A result of 0 is PackageManager.PERMISSION_GRANTED. Any other result skips straight to
        // the INTERNET error.
        if (context.checkCallingOrSelfPermission("android.permission.INTERNET") == 0) {
            if (!te.j_2.D0(apiKey)) {
                val store = configuration.store
                // Classifies the key by its prefix, with the first match winning. For example,
                // "goog_x" is GOOGLE and "test_x" is TEST. A key without one of these prefixes is
                // LEGACY when te.j_2.w0 returns false and OTHER_PLATFORM otherwise.
                val keyPlatform = if (apiKey.startsWith("goog_")) {
                    fa.a_2.GOOGLE
                } else if (apiKey.startsWith("amzn_")) {
                    fa.a_2.AMAZON
                } else if (apiKey.startsWith("galx_")) {
                    fa.a_2.GALAXY
                } else if (apiKey.startsWith("test_")) {
                    fa.a_2.TEST
                } else if (!te.j_2.w0(apiKey, '_')) {
                    fa.a_2.LEGACY
                } else {
                    fa.a_2.OTHER_PLATFORM
                }
                // A TEST key gives SIMULATED_STORE for any store. A prefix that matches the
                // configured store gives VALID. Each crossed pair gets its own mismatch value, so
                // "amzn_x" with PLAY_STORE gives AMAZON_KEY_GOOGLE_STORE. Any pair not listed,
                // such as a GOOGLE key with TEST_STORE, falls to OTHER_PLATFORM.
                val result: fa.b = when {
                    keyPlatform == fa.a_2.TEST -> fa.b.SIMULATED_STORE
                    keyPlatform == fa.a_2.GOOGLE && store == Store.PLAY_STORE -> fa.b.VALID
                    keyPlatform == fa.a_2.AMAZON && store == Store.AMAZON -> fa.b.VALID
                    keyPlatform == fa.a_2.GALAXY && store == Store.GALAXY -> fa.b.VALID
                    keyPlatform == fa.a_2.GOOGLE && store == Store.AMAZON -> fa.b.GOOGLE_KEY_AMAZON_STORE
                    keyPlatform == fa.a_2.AMAZON && store == Store.PLAY_STORE -> fa.b.AMAZON_KEY_GOOGLE_STORE
                    keyPlatform == fa.a_2.GOOGLE && store == Store.GALAXY -> fa.b.GOOGLE_KEY_GALAXY_STORE
                    keyPlatform == fa.a_2.GALAXY && store == Store.PLAY_STORE -> fa.b.GALAXY_KEY_GOOGLE_STORE
                    keyPlatform == fa.a_2.GALAXY && store == Store.AMAZON -> fa.b.GALAXY_KEY_AMAZON_STORE
                    keyPlatform == fa.a_2.AMAZON && store == Store.GALAXY -> fa.b.AMAZON_KEY_GALAXY_STORE
                    keyPlatform == fa.a_2.LEGACY -> fa.b.LEGACY
                    else -> fa.b.OTHER_PLATFORM
                }
                // Mismatches are only logged here and never stop configuration, because the same
                // result is still returned below. VALID takes the empty branch and logs nothing.
                when (result) {
                    fa.b.AMAZON_KEY_GOOGLE_STORE -> i0_2.a_5.error(
                        "Looks like you're using an Amazon API key but have configured the SDK for the Google play store.\nEither use a Google API key which should look like 'goog_1a2b3c4d5e6f7h' or configure the SDK to use Amazon.\nSee https://rev.cat/auth for more details.",
                        null
                    )
                    fa.b.GOOGLE_KEY_AMAZON_STORE -> i0_2.a_5.error(
                        "Looks like you're using a Google API key but have configured the SDK for the Amazon app store.\nEither use an Amazon API key which should look like 'amzn_1a2b3c4d5e6f7h' or configure the SDK to use Google.\nSee https://rev.cat/auth for more details.",
                        null
                    )
                    fa.b.GALAXY_KEY_GOOGLE_STORE -> i0_2.a_5.error(
                        "Looks like you're using a Galaxy Store API key but have configured the SDK for the Google Play Store.\nEither use a Google API key which should look like 'goog_1a2b3c4d5e6f7h' or configure the SDK to use the Galaxy Store.\nSee https://rev.cat/auth for more details.",
                        null
                    )
                    fa.b.GOOGLE_KEY_GALAXY_STORE -> i0_2.a_5.error(
                        "Looks like you're using a Google API key but have configured the SDK for the Galaxy Store.\nEither use a Galaxy Store API key which should look like 'galx_1a2b3c4d5e6f7h' or configure the SDK to use the Play Store.\nSee https://rev.cat/auth for more details.",
                        null
                    )
                    fa.b.GALAXY_KEY_AMAZON_STORE -> i0_2.a_5.error(
                        "Looks like you're using a Galaxy Store API key but have configured the SDK for the Amazon App Store.\nEither use an Amazon API key which should look like 'amzn_1a2b3c4d5e6f7h' or configure the SDK to use the Galaxy Store.\nSee https://rev.cat/auth for more details.",
                        null
                    )
                    fa.b.AMAZON_KEY_GALAXY_STORE -> i0_2.a_5.error(
                        "Looks like you're using an Amazon API key but have configured the SDK for the Galaxy Store.\nEither use a Galaxy Store API key which should look like 'galx_1a2b3c4d5e6f7h' or configure the SDK to use Amazon.\nSee https://rev.cat/auth for more details.",
                        null
                    )
                    fa.b.LEGACY -> {
                        val level = LogLevel.DEBUG
                        val logger: Logger = i0_2.a_5
                        // The legacy-key notice is built and logged only when the threshold in
                        // qa.n_2.a is at or below DEBUG.
                        if (qa.n_2.a.compareTo(level) <= 0) {
                            e1.b.t(
                                level, StringBuilder("[Purchases] - "), logger,
                                "Looks like you're using a legacy API key.\nThis is still supported, but it's recommended to migrate to using platform-specific API key, which should look like 'goog_1a2b3c4d5e6f7h', 'amzn_1a2b3c4d5e6f7h', or 'galx_1a2b3c4d5e6f7h'.\nSee https://rev.cat/auth for more details."
                            )
                        }
                    }
                    fa.b.OTHER_PLATFORM -> i0_2.a_5.error(
                        "The specified API Key is not recognized.\nEnsure that you are using the public app-specific API key, which should look like 'goog_1a2b3c4d5e6f7h', 'amzn_1a2b3c4d5e6f7h', or 'galx_1a2b3c4d5e6f7h'.\nSee https://rev.cat/auth for more details.",
                        null
                    )
                    fa.b.SIMULATED_STORE -> {
                        val level = LogLevel.WARN
                        val logger: Logger = i0_2.a_5
                        if (qa.n_2.a.compareTo(level) <= 0) {
                            logger.warn(
                                "[Purchases] - " + level.name,
                                "Using a Test Store API key.\nThe Test Store is for development only. Never use a Test Store API key in production. Our SDK will crash if using it in production. Test Store purchases are simulated, do not use Google Play or Amazon store, and generate no revenue. Apps submitted with a Test Store API key will be rejected during App Review."
                            )
                        }
                    }
                    else -> {
                    }
                }
                val options: fa.m0_2 = configuration.options
                // A test store key in a non-debuggable build is reported and blocked with a dialog
                if (!options.c && !options.e && result == fa.b.SIMULATED_STORE &&
                    ((target as e2.b).a.applicationInfo.flags and 2) == 0
                ) {
                    // Splits the key at its first underscore and keeps the text after it as
                    // secret. A key without an underscore uses an empty prefix and the whole key
                    // as secret.
                    val separator = te.j_2.A0(apiKey, '_', 0, 6)
                    val prefix: String
                    val secret: String
                    if (separator == -1) {
                        prefix = ""
                        secret = apiKey
                    } else {
                        val start = separator + 1
                        prefix = te.j_2.N0(start, apiKey)
                        secret = apiKey.substring(start)
                    }
                    // A secret of at least 6 characters keeps head, then eight asterisks, then its
                    // last four characters. For example, a 10-character secret shows its final 4.
                    // A shorter secret is left unmasked in the message and the dialog.
                    if (secret.length >= 6) {
                        val head = te.j_2.N0(2, secret)
                        val length = secret.length
                        apiKey = prefix + head + "********" + secret.substring(length - (if (4 > length) length else 4))
                    }
                    i0_2.g(
                        PurchaseError(
                            ErrorDetail.ConfigurationError,
                            t0_2.f(
                                "Test Store API key used in release build: ", apiKey,
                                ". Please configure the Play Store/Amazon app on the RevenueCat dashboard and use its corresponding API key before releasing. Visit https://rev.cat/sdk-test-store to learn more."
                            )
                        )
                    )
                    // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity. The
                    // dialog gets only the masked key.
                    val intent = Intent(context, SimulatedStoreErrorDialogActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("redactedApiKey", apiKey)
                    context.startActivity(intent)
                    // This path returns SIMULATED_STORE without running the application-context
                    // check below.
                    return result
                }
                // A context whose applicationContext is not an Application is rejected.
                if (context.applicationContext is Application) {
                    return result
                }
                q5.h_2.j("Needs an application context.")
                return null
            }
            q5.h_2.j("API key must be set. Get this from the RevenueCat web app")
            return null
        }
        q5.h_2.j("Purchases requires INTERNET permission.")
        return null
    }

    /**
     * Builds the whole SDK object graph from one configuration, in dependency order. Later objects
     * take earlier ones as constructor arguments, so moving a construction step above the values
     * it needs will not compile. The identity manager is the exception: it is reached through a
     * shared reference that must be filled before requireIdentityManager is first called.
     */
    fun configure(configuration: PurchasesConfiguration, platformInfo: qa.j0_2, proxyUrl: URL?, extras: ke.a_2): Purchases? {
        val keyValidation = validateApiKey(configuration)
        // A test key replaces the configured store with TEST_STORE, and that choice selects the
        // billing client below.
        val store = if (keyValidation == fa.b.SIMULATED_STORE) Store.TEST_STORE else configuration.store
        val application = configuration.context.applicationContext as Application
        // Reads FLAG_DEBUGGABLE from the same e2.b target that validateApiKey checks.
        val isDebuggable = ((target as e2.b).a.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val options: fa.m0_2 = configuration.options
        val appConfig = qa.a_2(
            configuration.context, configuration.purchasesCompletedBy, configuration.e, platformInfo, proxyUrl, store, isDebuggable,
            keyValidation, false, options
        )
        val storageContext: Context
        // A device-protected context is kept as given, so preferences and files live in
        // device-protected storage. Otherwise the Application context is used.
        if (configuration.context.isDeviceProtectedStorage) {
            val level = LogLevel.DEBUG
            val logger: Logger = i0_2.j()
            if (qa.n_2.a().compareTo(level) <= 0) {
                e1.b.t(
                    level, StringBuilder("[Purchases] - "), logger,
                    "\u203c\ufe0f Using device-protected storage. Make sure to *always* configure Purchases with a Context object created using `createDeviceProtectedStorageContext()` to avoid undefined behavior.\nSee https://developer.android.com/reference/android/content/Context#createDeviceProtectedStorageContext() for more info."
                )
            }
            storageContext = configuration.context
        } else {
            storageContext = application
        }
        val preferences: SharedPreferences
        try {
            val preferencesHolder = p7.o_2(storageContext, 6)
            // t() runs while holding the holder's own lock before the preferences are read from
            // b_3.
            synchronized(preferencesHolder) {
                preferencesHolder.t()
            }
            preferences = preferencesHolder.b_3 as SharedPreferences
        } catch (e: IllegalStateException) {
            // When jc.a_2.z returns false, the failure is rethrown with the locked-device
            // explanation and the original exception as cause. Otherwise the original exception is
            // rethrown unchanged.
            if (!jc.a_2.z(configuration.context)) {
                throw IllegalStateException(
                    "Trying to configure Purchases while the device is locked. If you need to support this scenario, ensure you *always* configure Purchases with a Context created with `createDeviceProtectedStorageContext()` to avoid undefined behavior.\nSee https://developer.android.com/reference/android/content/Context#createDeviceProtectedStorageContext() for more info.",
                    e
                )
            }
            throw e
        }
        val storageHelper = k9.f_2(storageContext)
        // Each single-thread executor runs its tasks one at a time in submission order, so the
        // service, backend, events and secondary work each keep their own ordering.
        val serviceExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
        val serviceDispatcher = c2.f_2(serviceExecutor, 2)
        // configuration.executor may supply the backend executor; only when it is null is a new one made.
        var backendExecutor: ExecutorService? = configuration.executor
        if (backendExecutor == null) {
            backendExecutor = Executors.newSingleThreadScheduledExecutor()
        }
        val backendDispatcher = c2.f_2(backendExecutor, 2)
        val eventsExecutor: ScheduledExecutorService =
            Executors.newSingleThreadScheduledExecutor(NamedThreadFactory("revenuecat-events-thread"))
        val eventsDispatcher = c2.f_2(eventsExecutor, 2)
        val secondaryExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
        val secondaryDispatcher = c2.f_2(secondaryExecutor, 2)
        // flagDisabled, the inverse of this flag, is passed to StorageAccess, RemoteConfigManager
        // and the workflow helper.
        val flagEnabled = appConfig.h.b_3
        val flagDisabled = !flagEnabled
        val skipDiagnostics = options.c
        val diagnosticsFileHelper: ua.c_2?
        val diagnosticsStore: p7.o_2?
        val diagnosticsTracker: ua.g_2?
        if (!skipDiagnostics) {
            // Diagnostics are skipped entirely when options.c is set. In that case the file
            // helper, the store and the tracker all stay null.
            val diagnosticsFiles = e2.b(storageContext, 0.toShort())
            diagnosticsFileHelper = ua.c_2(diagnosticsFiles)
            diagnosticsStore = p7.o_2(storageContext, diagnosticsFileHelper)
            val tracker = ua.g_2(appConfig, diagnosticsFileHelper, diagnosticsStore, eventsDispatcher, configuration.diagnosticsEnabled)
            if (flagEnabled) {
                // The tracker's a is called with null right away only when appConfig.h.b_3 is set.
                tracker.a(null)
            }
            diagnosticsTracker = tracker
        } else {
            if (configuration.diagnosticsEnabled && !skipDiagnostics) {
                val level = LogLevel.WARN
                val logger: Logger = i0_2.j()
                if (qa.n_2.a().compareTo(level) <= 0) {
                    logger.warn("[Purchases] - " + level.name, "Diagnostics are only supported on Android N or newer.")
                }
            }
            diagnosticsTracker = null
            diagnosticsFileHelper = null
            diagnosticsStore = null
        }
        val verificationMode: VerificationMode = configuration.verificationMode
        val verifierSource = hb.i_2.a
        var verifier: a.a_2 = hb.j_2.e
        // DISABLED keeps the default hb.j_2.e verifier; INFORMATIONAL builds one unless f9.a_2.a()
        // holds; any other mode throws NoWhenBranchMatchedException through q5.h_2.q.
        when (verificationMode) {
            VerificationMode.DISABLED -> {
            }
            VerificationMode.INFORMATIONAL -> {
                if (!f9.a_2.a()) {
                    verifier = hb.k_2(b2.c_2(verifierSource))
                } else {
                    i0_2.a_5.error(
                        "Tink is restricted to FIPS mode, so the signature verifier cannot be created. Disabling signature verification.",
                        null
                    )
                }
            }
            else -> {
                q5.h_2.q()
                return null
            }
        }
        val apiKey = configuration.apiKey
        // Bundles the chosen verifier and the API key for the HTTP client.
        val signingConfig = h6.a_2()
        signingConfig.a = verifier
        signingConfig.b_3 = apiKey
        // The device cache is built over the preferences read above together with the API key.
        // cacheHandler, the billing bridge and most later helpers share this one instance.
        val deviceCache = sa.f_2(preferences, configuration.apiKey)
        val cacheHandler = h0_2(deviceCache)
        val localStore = xa.j1_2(storageContext, configuration.apiKey, appConfig.g)
        val dateProvider = bf.u_2(10)
        val storageState = b0()
        storageState.b_3 = storageContext
        storageState.c = qa.e0.a
        storageState.d = Any()
        val storageAccess = StorageAccess(flagDisabled, storageState)
        val storageManager = ab.j_2(storageAccess)
        val cacheHelper = xa.u0_2(k8.b0(18))
        val appContextHolder = e2.b()
        appContextHolder.a = application.applicationContext
        val requestHelper = k9.f_2(storageManager, cacheHelper, appContextHolder, 22)
        val configHelper = k9.f_2(appConfig)
        // Starts empty, and every RefLookup below shares this one holder. The lookups are created
        // now but see the identity manager only after the holder is filled.
        val identityManagerRef = Ref.ObjectRef<ub.i_2?>()
        val identityLookup = RefLookup(identityManagerRef, 0)
        val localStoreHelper = k9.f_2(localStore, identityLookup)
        val httpClient = qa.c0_2(
            appConfig, storageHelper, diagnosticsTracker, signingConfig, deviceCache, requestHelper, dateProvider,
            configHelper, localStoreHelper
        )
        val backendHelper = a6.c_2(configuration.apiKey, backendDispatcher, appConfig, httpClient)
        val backend = qa.i_2(appConfig, backendDispatcher, eventsDispatcher, httpClient, backendHelper, secondaryDispatcher)
        val lifecycleHelper = y5.g_2(application)
        val appLifecycle = xb.i_2(application)
        val emptyState = xd.r_2.a
        // The billing clients and the simulated store all receive this one StateProvider, so they
        // share state from the start.
        val initialState = PurchasesState(null, emptyState, true, true)
        val stateProvider = StateProvider()
        stateProvider.state = initialState
        // Only the Amazon billing client below takes this flag.
        val finishTransactions = when (configuration.purchasesCompletedBy) {
            fa.t2_2.REVENUECAT -> true
            fa.t2_2.MY_APP -> false
            else -> {
                q5.h_2.q()
                return null
            }
        }
        val billingFlag = appConfig.h.d
        val pendingPurchasesFlag = configuration.pendingPurchases
        val galaxyMode: nb.c_2 = configuration.galaxyMode
        val billing: qa.m_2?
        when (store) {
            Store.TEST_STORE -> {
                // The billing clients get a Handler on the main looper, so the work they post to
                // it runs on the main thread.
                val mainLooper: Looper = application.mainLooper
                val handler = Handler(mainLooper)
                billing = fc.c_2(deviceCache, handler, stateProvider, backend)
            }
            Store.PLAY_STORE -> {
                val clientFactory = ed.c_2(0)
                clientFactory.b_3 = application
                // The Play billing client factory receives the application and the
                // pending-purchases setting.
                clientFactory.a = pendingPurchasesFlag
                val mainLooper: Looper = application.mainLooper
                val handler = Handler(mainLooper)
                billing = pb.m_2(clientFactory, handler, deviceCache, diagnosticsTracker, stateProvider, billingFlag)
            }
            Store.AMAZON -> {
                billing = try {
                    val appContext = application.applicationContext
                    val mainLooper: Looper = application.mainLooper
                    val handler = Handler(mainLooper)
                    ja.h_2(appContext, deviceCache, finishTransactions, handler, backendHelper, stateProvider, diagnosticsTracker)
                } catch (e: NoClassDefFoundError) {
                    i0_2.a_5.error("Make sure purchases-amazon is added as dependency", e)
                    throw e
                }
            }
            Store.GALAXY -> {
                billing = try {
                    val appContext = application.applicationContext
                    q1.g_2.k(stateProvider, appContext, galaxyMode, deviceCache)
                } catch (e: NoClassDefFoundError) {
                    i0_2.a_5.error("Make sure purchases-galaxy is added as dependency", e)
                    throw e
                }
            }
            else -> {
                // Any other store value leaves billing null, logs an error and hands the pieces of
                // the same message to q5.h_2.n.
                val logger: Logger = i0_2.a_5
                val message = "Incompatible store ($store) used"
                billing = null
                logger.error(message, null)
                q5.h_2.n(store, ") used", "Couldn't configure SDK. Incompatible store (")
            }
        }
        // Wraps the backend helper in a kind-19 host so that it can be passed to b0 with the other
        // attribute dependencies.
        val backendHost = PurchasesHost(backendHelper, 19)
        val storeHelper: eb.a_2 = q1.g_2.j(configuration.store, backendDispatcher)
        val cacheUpdater = ja.j_2(deviceCache, 1)
        val subscriberAttributes = b0(cacheUpdater, backendHost, storeHelper, configuration.l)
        val billingBridge = k0_2(deviceCache, billing)
        val billingHelper = k9.f_2(billingBridge, appConfig, diagnosticsTracker, 29)
        val customerInfoHelper = h3_2(backend, billingHelper, deviceCache, appConfig, diagnosticsTracker)
        val noBackupFilesDir: File = storageContext.noBackupFilesDir
        // Keeps the cached offerings file in noBackupFilesDir, which Android leaves out of
        // automatic backups.
        val offeringsFile = ed.c_2(noBackupFilesDir, "offerings_response", true)
        val executor = createOfferingsExecutor()
        val offeringsDispatcher = c2.f_2(executor, 6)
        val offeringsCache = ya.b(deviceCache, offeringsFile, offeringsDispatcher, dateProvider)
        // d() is called right after the offerings cache is constructed, before any other object
        // uses it.
        offeringsCache.d()
        val fileRepository = n7.k_2(storageContext, 3)
        val fileLoader = ab.y(fileRepository, storageManager, configHelper, k8.b0(18))
        val cacheCleaner = CacheCleaner(deviceCache, 0)
        val assetManager = RemoteConfigManager(
            backend, storageState, fileRepository, storageAccess, storageManager, fileLoader, cacheCleaner,
            flagDisabled
        )
        val localeProvider = s6.t_2(storageContext)
        val localeHelper = w6.a_2(storageContext, localeProvider)
        val workflowStore = gb.h_2(assetManager)
        val workflowLoader = ib.f_2(workflowStore, appLifecycle, localeHelper)
        val offeringsReader = fa.h3_2(offeringsCache, 0)
        val offeringsWriter = fa.h3_2(offeringsCache, 1)
        // A three-argument function reference bound to workflowLoader's onWorkflowLoaded. The
        // workflow manager calls it without depending on the loader's type.
        val workflowCallback = FunctionReferenceImpl(
            3, workflowLoader, ib.f_2::class.java, "onWorkflowLoaded",
            "onWorkflowLoaded(Ljava/lang/String;Lkotlin/jvm/functions/Function2;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0
        )
        val workflowManager = r0_2(assetManager, offeringsReader, offeringsWriter, workflowCallback)
        val fontCache = fb.f_2(assetManager, 1)
        val remoteCache = ra.f_2(assetManager)
        val imageCache = cb.i_2(assetManager)
        val videoCache = fb.f_2(assetManager, 0)
        // All six caches are registered before cacheVersion is read, and each then receives that
        // same value.
        assetManager.addCache(workflowStore)
        assetManager.addCache(workflowManager)
        assetManager.addCache(fontCache)
        assetManager.addCache(remoteCache)
        assetManager.addCache(imageCache)
        assetManager.addCache(videoCache)
        val cacheVersion = assetManager.cacheVersion()
        workflowStore.h(cacheVersion)
        workflowManager.j(cacheVersion)
        fontCache.f(cacheVersion)
        remoteCache.d(cacheVersion)
        imageCache.d(cacheVersion)
        videoCache.f(cacheVersion)
        val identityHelper = h3_2(localStore, httpClient, backendHelper, backendDispatcher, appConfig)
        // This fills the ref that the lookups and interceptors already share, so they see the
        // manager from now on.
        identityManagerRef.element = ub.i_2(
            appConfig, deviceCache, cacheUpdater, subscriberAttributes, offeringsCache, assetManager, backend,
            customerInfoHelper, serviceDispatcher, appLifecycle, localStore, identityHelper, appConfig.h.c
        )
        synchronized(ec.a_2.a) {
        }
        val configInterceptor = p9.i_2(appConfig, dateProvider)
        val emptyInterceptor = p9.i_2(e3_2())
        val identityInterceptor = p9.j_2(fa.y(4, cacheUpdater, identityManagerRef), 15)
        val identityLookup1 = RefLookup(identityManagerRef, 1)
        val attributesInterceptor = p9.j_2(identityLookup1, ab.o_2(), 13)
        val videoLookup = VideoLookup(videoCache, null, 0)
        val identityLookup2 = RefLookup(identityManagerRef, 2)
        // The interceptors are kept in list order: config, the e3_2 interceptor, identity,
        // attributes, then the video lookup.
        val interceptors = listOf<wa.a_2>(
            configInterceptor, emptyInterceptor, identityInterceptor, attributesInterceptor,
            p9.i_2(videoLookup, cacheHandler, identityLookup2)
        )
        val identityLookup3 = RefLookup(identityManagerRef, 3)
        val interceptorChain = p9.j_2(interceptors, identityLookup3, 14)
        val identityManager1 = requireIdentityManager(identityManagerRef)
        val customerInfoUpdater = ba.f_2(deviceCache, identityManager1, customerInfoHelper, appConfig, diagnosticsTracker)
        val purchaseCallbacks = p0.f_2(21)
        val purchaseStore = p7.o_2(storageContext, configuration.apiKey)
        val postReceiptHelper = PostReceiptHelper(
            appConfig, backend, billing, customerInfoUpdater, deviceCache, subscriberAttributes,
            customerInfoHelper, purchaseCallbacks, purchaseStore, cacheHandler
        )
        val transactionHandler = h0_2(21, billing, postReceiptHelper, false)
        val identityManager2 = requireIdentityManager(identityManagerRef)
        val restoreHelper = h3_2(
            appConfig, deviceCache, billing, backendDispatcher, identityManager2, transactionHandler,
            postReceiptHelper
        )
        val purchasesOrchestrator = fa.i0_2(
            deviceCache, backend, customerInfoHelper, customerInfoUpdater, restoreHelper, diagnosticsTracker,
            appConfig.h.c
        )
        val storeLogger: i0_2 = w9.c0_2.o(store)
        val diagnosticsSync: b9.i_2?
        if (diagnosticsFileHelper != null && diagnosticsStore != null && diagnosticsTracker != null) {
            diagnosticsSync = b9.i_2(diagnosticsStore, diagnosticsFileHelper, diagnosticsTracker, backend, eventsDispatcher)
            diagnosticsTracker.b(diagnosticsSync)
        } else {
            diagnosticsSync = null
        }
        val identityManager3 = requireIdentityManager(identityManagerRef)
        val syncHelper = ba.g_2(billing, identityManager3, purchasesOrchestrator, postReceiptHelper, diagnosticsTracker)
        val workflowHelper = ib.j_2(workflowManager, workflowStore, workflowLoader, flagDisabled)
        val offeringsParser = w6.a_2(billing, storeLogger, serviceDispatcher, appConfig)
        val offeringsLifecycle = kc.m_2(appLifecycle)
        val productsLifecycle = kc.m_2(appLifecycle)
        val offeringsManager = ya.l(
            offeringsCache, backend, offeringsParser, offeringsLifecycle, diagnosticsTracker, localeHelper,
            productsLifecycle, serviceDispatcher, appConfig.h.c, workflowHelper
        )
        val debugIntent = f0_2.DEBUG
        // The messages are logged in order: two setup messages, the app config, the user-level
        // configuration message, then the debug-level one.
        logMessage(debugIntent, SetupMessage(debugIntent, 15))
        logMessage(debugIntent, SetupMessage(debugIntent, 16))
        logMessage(debugIntent, fa.y(5, debugIntent, appConfig))
        val userIntent = f0_2.USER
        logMessage(userIntent, ConfiguredMessage(userIntent, configuration, 0))
        logMessage(debugIntent, ConfiguredMessage(debugIntent, configuration, 1))
        val identityManager4 = requireIdentityManager(identityManagerRef)
        val attributesSync = ba.g_2(identityManager4, deviceCache, backend, appConfig)
        val eventsHelper = k8.c0_2(18)
        val identityManager5 = requireIdentityManager(identityManagerRef)
        // Paywall, customer-center and ad events each get their own store. The paywall manager is
        // given the first two, and the ad manager gets null in place of a paywall store.
        val paywallEventsStore = z7.b.z0(e2.b(application, 0.toShort()))
        val customerCenterEventsStore = z7.b.J(e2.b(application, 0.toShort()))
        val eventsUrl = i0_2.l()
        val eventsBackend = EventsBackend(backend, eventsUrl)
        val eventsManager = f1_2(paywallEventsStore, customerCenterEventsStore, identityManager5, eventsDispatcher, eventsBackend)
        val identityManager6 = requireIdentityManager(identityManagerRef)
        val adEventsStore = z7.b.G(e2.b(application, 0.toShort()))
        val adEventsUrl = i0_2.i()
        val adEventsBackend = EventsBackend(backend, adEventsUrl)
        val adEventsManager = f1_2(null, adEventsStore, identityManager6, eventsDispatcher, adEventsBackend)
        val appUserId = configuration.appUserId
        val identityManager7 = requireIdentityManager(identityManagerRef)
        val purchases = fa.r4_2(
            application, appUserId, backend, billing, deviceCache, identityManager7, subscriberAttributes,
            appConfig, purchasesOrchestrator, customerInfoUpdater, diagnosticsSync, diagnosticsTracker,
            customerInfoHelper, postReceiptHelper, transactionHandler, restoreHelper, syncHelper, offeringsManager,
            eventsManager, adEventsManager, purchaseCallbacks, stateProvider, serviceDispatcher, configuration,
            localeProvider, dateProvider, attributesSync, eventsHelper, workflowHelper, extras, lifecycleHelper,
            assetManager, workflowStore, workflowManager, fontCache, remoteCache, imageCache, videoCache,
            localStore, interceptorChain
        )
        // Only the Purchases wrapper is returned. Everything built above is reachable only through
        // fa.r4_2.
        return Purchases(purchases)
    }

    /**
     * Turns an unfilled identity-manager holder into UninitializedPropertyAccessException.
     * configure calls it only after the holder has been filled.
     */
    private fun requireIdentityManager(ref: Ref.ObjectRef<ub.i_2?>): ub.i_2 {
        return ref.element
            ?: throw UninitializedPropertyAccessException("lateinit property identityManager has not been initialized")
    }

    // Logs the lazily built message at the level that the intent maps to.
    private fun logMessage(intent: f0_2, message: () -> Any?) {
        // The intent's ordinal is mapped through the switch table into four groups: debug, error,
        // warn and info. Unmapped entries log nothing. The message lambda runs only when something
        // is logged, and the error group always runs it.
        when (qa.h0_2.`$SwitchMap$qa$f0_2`[intent.ordinal]) {
            1, 5, 8, 9 -> {
                val level = LogLevel.DEBUG
                val logger: Logger = i0_2.j()
                if (qa.n_2.a().compareTo(level) <= 0) {
                    logger.debug(e1.b.h(level, StringBuilder("[Purchases] - ")), message() as String?)
                }
            }
            2, 6, 12, 14 -> i0_2.j().error(message() as String?, null)
            3, 10, 11, 13 -> {
                val level = LogLevel.WARN
                val logger: Logger = i0_2.j()
                if (qa.n_2.a().compareTo(level) <= 0) {
                    logger.warn(e1.b.h(level, StringBuilder("[Purchases] - ")), message() as String?)
                }
            }
            4, 7 -> {
                val level = LogLevel.INFO
                val logger: Logger = i0_2.j()
                if (qa.n_2.a().compareTo(level) <= 0) {
                    logger.info(e1.b.h(level, StringBuilder("[Purchases] - ")), message() as String?)
                }
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Without NET_CAPABILITY_INTERNET the list is just "none".
         */
        @JvmStatic
        fun transportNames(networkCapabilities: NetworkCapabilities?): ArrayList<String?> {
            // Returns one name per transport in a fixed order: wifi, ethernet, vpn, mobile,
            // bluetooth, satellite. For example, a VPN carried over cellular gives ["vpn",
            // "mobile"].
            val list = ArrayList<String?>()
            if (networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                list.add("none")
                return list
            }
            // Wi-Fi and Wi-Fi Aware both give a single "wifi" entry.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                list.add("wifi")
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                list.add("ethernet")
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                list.add("vpn")
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                list.add("mobile")
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                list.add("bluetooth")
            }
            // The satellite transport is checked only from API 35.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM &&
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE)
            ) {
                list.add("satellite")
            }
            // An internet-capable network with none of the listed transports is reported as
            // "other".
            if (list.isEmpty() &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ) {
                list.add("other")
            }
            if (list.isEmpty()) {
                list.add("none")
            }
            return list
        }

        /**
         * Only a code of exactly one character is decoded, through c2_2.e on that character. A
         * null, empty or longer code keeps UNINITIALIZED. The result is wrapped as kind 23.
         */
        @JvmStatic
        fun ofPlatformCode(code: String?): PurchasesHost {
            var obj: z1_2? = z1_2.UNINITIALIZED
            if (!TextUtils.isEmpty(code) && code!!.length <= 1) {
                obj = c2_2.e(code[0])
            }
            return PurchasesHost(obj, 23)
        }

        @JvmStatic
        fun createOfferingsExecutor(): ThreadPoolExecutor {
            // One worker thread with an unbounded queue, so offerings cache tasks run strictly in
            // submission order.
            val threadPoolExecutor = ThreadPoolExecutor(
                1, 1, 30, TimeUnit.SECONDS, LinkedBlockingQueue(), NamedThreadFactory("revenuecat-offerings-cache-thread")
            )
            // The single core thread stops after 30 idle seconds and is recreated when the next
            // task arrives, so an idle executor holds no thread.
            threadPoolExecutor.allowCoreThreadTimeOut(true)
            return threadPoolExecutor
        }
    }

    /**
     * Used with the kind-9 constructor, whose target is the FIDO request. o must be the zzp client
     * and o2 the task source, and the wrapped callback completes that source when the service call
     * at zzc answers.
     */
    override fun accept(o: Any?, o2: Any?) {
        val request = target as FidoRequest
        val client = o as zzp
        val source = o2 as TaskCompletionSource<*>
        val callback = e8.b(source)
        (client.getService() as zzs).zzc(callback, request)
    }
}
