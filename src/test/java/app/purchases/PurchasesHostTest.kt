package app.purchases

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.util.Log
import app.core.LogLevel
import app.core.Store
import app.core.VerificationMode
import app.core.PurchasesConfiguration
import app.core.ErrorDetail
import app.core.PurchaseError
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.tasks.TaskCompletionSource
import k8.b2_2
import k8.h_2
import logging.LogConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class PurchasesHostTest {
    private val context = RuntimeEnvironment.getApplication()
    private val host = PurchasesHost(e2.b(context, 0), 0)
    private val analytics = k8.p1_2(k8.e1_2(), k8.v0_2(), k8.t2_2())

    private val level = LogConfig.level

    @Before
    fun grantInternetAndLogDebug() {
        shadowOf(context).grantPermissions("android.permission.INTERNET")
        LogConfig.level = LogLevel.DEBUG
    }

    @After
    fun restoreLevel() {
        LogConfig.level = level
    }

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { "${it.type} ${it.msg}" }

    private fun headers(h: PurchasesHost) = (h.target as p0.f_2).a.toString()

    @Test
    fun rtspHeadersKeepEveryValueAndSplitAtTheFirstColon() {
        val h = PurchasesHost("agent/1", "s1", 7)
        h.parseHeaders(listOf("cseq: 8", "Session:  a:b ", "no colon"))
        assertEquals("{User-Agent=[agent/1], CSeq=[7, 8], Session=[s1, a:b]}", headers(h))
        assertEquals("{User-Agent=[a], CSeq=[10]}", headers(PurchasesHost("a", null, 10)))
    }

    @Test
    fun profileInstallBroadcastReportsTheMissingProfileToTheSender() {
        var code = 0
        val result = object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { code = resultCode }
        }
        val install = Intent("androidx.profileinstaller.action.INSTALL_PROFILE").setPackage(context.packageName)
        context.sendOrderedBroadcast(install, null, result, null, 0, null, null)
        ShadowLooper.idleMainLooper()
        assertEquals(6, code)
        val log = ShadowLog.getLogsForTag("ProfileInstaller").single()
        assertEquals("RESULT_BASELINE_PROFILE_NOT_FOUND", log.msg)
        assertEquals(Log.ERROR, log.type)
        PurchasesHost(null, 0).l()
        assertEquals("3 DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs("ProfileInstaller").last())
    }

    @Test
    fun consentMapTextHasOneCodePerPurposeAndUnknownCodesAreUnset() {
        val given = java.util.EnumMap<b2_2, h_2>(b2_2::class.java)
        given[b2_2.ANALYTICS_STORAGE] = h_2.MANIFEST
        val map = PurchasesHost(given)
        given[b2_2.AD_STORAGE] = h_2.TCF
        assertEquals("10200", map.toString())
        map.putConsent(b2_2.AD_STORAGE, h_2.TCF)
        val expected = mapOf(-30 to "4", -20 to "1", -10 to "2", 0 to "1", 30 to "3", 99 to "0", -1 to "0")
        for ((status, code) in expected) {
            map.putConsentFromCode(b2_2.AD_PERSONALIZATION, status)
            assertEquals("1420$code", map.toString())
        }
    }

    @Test
    fun sessionStartsRecordTheIdAndReferrerAndExpiryStartsANewOne() {
        val tracker = PurchasesHost(k8.w3_2(analytics), 0)
        analytics.e.v.value = "ref"
        tracker.startSession(12_345_678)
        assertEquals("[property _sid=12345, event _s Bundle[{_sid=12345}], event _ssr Bundle[{_ffr=ref}]]", analytics.m.events.toString())
        assertEquals(12345L, analytics.e.q.value)
        analytics.m.events.clear()
        analytics.e.v.value = ""
        tracker.refreshSession(12_400_000)
        assertEquals(0, analytics.m.events.size)
        tracker.refreshSession(14_400_000)
        assertEquals("[session expired, property _sid=14400, event _s Bundle[{_sid=14400}]]", analytics.m.events.toString())
        analytics.m.events.clear()
        tracker.checkForegroundState()
        assertEquals(listOf("4 Detected application was in foreground", "4 Session started, time: 100"), logs("Analytics").takeLast(2))
        assertEquals(2, analytics.m.events.size)
        analytics.enabled = false
        tracker.startSession(99_000_000)
        assertEquals(2, analytics.m.events.size)
    }

    @Test
    fun logCallsRouteByLevelAndEmptyEventNamesBecomeErrors() {
        val router = PurchasesHost(k8.j1_2(analytics), 0)
        for (i in 1..6) router.zza(i, "m$i", listOf("x"), false, true)
        router.zza(2, "a", listOf(1, 2), true, false)
        router.zza(2, "b", listOf(1, 2, 3), false, false)
        router.zza(5, "c", listOf(), true, true)
        router.zza(5, "d", listOf(1, 2, 3, 4), false, false)
        assertEquals(
            listOf("2 m1: x", "6 m2: x", "3 m3: x", "4 m4: x", "5 m5: x", "3 m6: x", "6 monitor: a: 1, 2", "6 client: b: 1, 2, 3", "5 monitor: c", "5 client: d"),
            logs("Analytics")
        )
        val events = k8.t2_2()
        PurchasesHost(events, 0).zza("", null, Bundle())
        assertEquals("[event _err Bundle[{}]]", events.events.toString())
        assertThrows(IllegalStateException::class.java) { PurchasesHost(events, 0).zza("named", null, null) }
    }

    @Test
    fun mediaCodecAdapterQueuesInputAndParameters() {
        ShadowMediaCodec.addDecoder("audio/raw", ShadowMediaCodec.CodecConfig(64, 64) { input, output -> output.put(input) })
        val codec = MediaCodec.createDecoderByType("audio/raw")
        codec.configure(MediaFormat.createAudioFormat("audio/raw", 44100, 1), null, null, 0)
        codec.start()
        val adapter = PurchasesHost(codec, 0)
        adapter.c(Bundle())
        val index = codec.dequeueInputBuffer(0)
        codec.getInputBuffer(index)!!.put(ByteArray(5))
        adapter.f(index, 5, 77L, 0)
        val info = MediaCodec.BufferInfo()
        while (codec.dequeueOutputBuffer(info, 0) < 0) continue
        assertEquals(5, info.size)
        assertEquals(77L, info.presentationTimeUs)
        adapter.d(codec.dequeueInputBuffer(0), v1.a_2(), 88L, 0)
    }

    @Test
    fun finishBuildGathersGroupsOnlyWhenTheLastCallerFinishes() {
        val calls = ArrayList<String>()
        val callback = object : m2.i1_2 {
            override fun n(k1: m2.k1_2) { calls.add("n") }
            override fun o() {}
            override fun g(period: m2.k1_2) { calls.add("g") }
        }
        val groups = Array(3) { p1.u0_2() }
        val children = arrayOf(c2.r_2(m2.t1_2(arrayOf(groups[0]))), c2.r_2(m2.t1_2(arrayOf(groups[1], groups[2]))))
        val owner = c2.l(callback, children)
        val builder = PurchasesHost(owner, 0)
        builder.finishBuild()
        assertNull(owner.s)
        builder.finishBuild()
        assertEquals(listOf(0, 1, 2), (0 until owner.s!!.a).map { groups.indexOf(owner.s!!.a(it)) })
        builder.n(children[1])
        assertEquals(listOf("g", "n"), calls)
    }

    @Test
    fun transportNamesNeedTheInternetCapability() {
        assertEquals(listOf("none"), PurchasesHost.transportNames(null))
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(1)
        shadowOf(caps).addTransportType(4)
        assertEquals(listOf("none"), PurchasesHost.transportNames(caps))
        shadowOf(caps).addCapability(12)
        assertEquals(listOf("wifi", "vpn"), PurchasesHost.transportNames(caps))
        val bare = ShadowNetworkCapabilities.newInstance()
        shadowOf(bare).addCapability(12)
        assertEquals(listOf("other"), PurchasesHost.transportNames(bare))
    }

    @Test
    fun platformCodesParseOnlySingleCharacters() {
        val codes = listOf("1", "0", "10", "", null, "x")
        assertEquals("GRANTED DENIED UNINITIALIZED UNINITIALIZED UNINITIALIZED UNINITIALIZED",
            codes.joinToString(" ") { PurchasesHost.ofPlatformCode(it).target.toString() })
    }

    @Test
    fun apiKeysAreClassifiedAgainstTheStoreAndMismatchesLogged() {
        context.applicationInfo.flags = context.applicationInfo.flags or 2
        val stores = listOf(Store.PLAY_STORE, Store.AMAZON, Store.GALAXY, Store.TEST_STORE)
        val expected = mapOf(
            "goog_1" to "VALID GOOGLE_KEY_AMAZON_STORE GOOGLE_KEY_GALAXY_STORE OTHER_PLATFORM",
            "amzn_1" to "AMAZON_KEY_GOOGLE_STORE VALID AMAZON_KEY_GALAXY_STORE OTHER_PLATFORM",
            "galx_1" to "GALAXY_KEY_GOOGLE_STORE GALAXY_KEY_AMAZON_STORE VALID OTHER_PLATFORM",
            "test_1" to "SIMULATED_STORE SIMULATED_STORE SIMULATED_STORE SIMULATED_STORE",
            "legacy1" to "LEGACY LEGACY LEGACY LEGACY",
            "sk_1" to "OTHER_PLATFORM OTHER_PLATFORM OTHER_PLATFORM OTHER_PLATFORM",
        )
        for ((key, results) in expected) {
            assertEquals(key, results, stores.joinToString(" ") { host.validateApiKey(PurchasesConfiguration(context, key, it)).toString() })
        }
        val messages = ShadowLog.getLogs().filter { it.tag.startsWith("[Purchases]") }.map { "${it.type} ${it.msg.substringBefore("\n")}" }.distinct()
        assertEquals(9, messages.size)
        assertEquals("6 Looks like you're using a Google API key but have configured the SDK for the Amazon app store.", messages[0])
        assertNull(shadowOf(context).nextStartedActivity)
    }

    @Test
    fun testKeyInAReleaseBuildStartsTheErrorDialogWithTheKeyMasked() {
        assertEquals("SIMULATED_STORE", host.validateApiKey(PurchasesConfiguration(context, "test_abcdefghij")).toString())
        val dialog = shadowOf(context).nextStartedActivity
        assertEquals("com.revenuecat.purchases.SimulatedStoreErrorDialogActivity", dialog.component!!.className)
        assertEquals("test_ab********ghij", dialog.getStringExtra("redactedApiKey"))
        assertEquals("6 PurchaseError(code=ConfigurationError, underlyingErrorMessage=Test Store API key used in release build: test_ab********ghij. Please configure",
            logs("[Purchases] - ERROR").single().substringBefore(" the Play"))
        host.validateApiKey(PurchasesConfiguration(context, "test_abc"))
        assertEquals("test_abc", shadowOf(context).nextStartedActivity.getStringExtra("redactedApiKey"))
    }

    @Test
    fun validationRefusesMissingPermissionBlankKeyAndNonApplicationContext() {
        val noApp = object : ContextWrapper(context) { override fun getApplicationContext() = this }
        val refused = listOf(PurchasesConfiguration(noApp, "goog_1") to "Needs an application context.", PurchasesConfiguration(context, " ") to "API key must be set. Get this from the RevenueCat web app")
        for ((config, message) in refused) assertEquals(message, assertThrows(IllegalArgumentException::class.java) { host.validateApiKey(config) }.message)
        shadowOf(context).denyPermissions("android.permission.INTERNET")
        val e = assertThrows(IllegalArgumentException::class.java) { host.validateApiKey(PurchasesConfiguration(context, "goog_1")) }
        assertEquals("Purchases requires INTERNET permission.", e.message)
    }

    private fun configure(config: PurchasesConfiguration) = host.configure(config, qa.j0_2(), null, ke.a_2())

    @Test
    fun configureBuildsTheSdkWithEachStoresBillingAndRefusesOthers() {
        val cases = listOf(
            PurchasesConfiguration(context, "goog_1") to pb.m_2::class, PurchasesConfiguration(context, "amzn_1", Store.AMAZON) to ja.h_2::class,
            PurchasesConfiguration(context, "galx_1", Store.GALAXY, verificationMode = VerificationMode.INFORMATIONAL) to q1.g_2::class,
            PurchasesConfiguration(context, "test_1", options = fa.m0_2(c = true)) to fc.c_2::class,
        )
        for ((config, billing) in cases) assertEquals(billing, configure(config)!!.a.parts[3]!!::class)
        assertEquals("4 Purchases configured with app user id (anonymous)", logs("[Purchases] - INFO").last())
        val e = assertThrows(IllegalArgumentException::class.java) { configure(PurchasesConfiguration(context, "goog_1", Store.APP_STORE)) }
        assertEquals("Couldn't configure SDK. Incompatible store (APP_STORE) used", e.message)
        assertThrows(NoWhenBranchMatchedException::class.java) { configure(PurchasesConfiguration(context, "goog_1", verificationMode = VerificationMode.ENFORCED)) }
        assertThrows(NoWhenBranchMatchedException::class.java) { configure(PurchasesConfiguration(context, "goog_1", purchasesCompletedBy = null)) }
    }

    @Test
    fun offeringsExecutorRunsOnItsNamedThreadAndTimesOut() {
        val executor = PurchasesHost.createOfferingsExecutor()
        assertEquals("revenuecat-offerings-cache-thread", executor.submit<String> { Thread.currentThread().name }.get())
        assertEquals(true, executor.allowsCoreThreadTimeOut())
        assertEquals(30L, executor.getKeepAliveTime(java.util.concurrent.TimeUnit.SECONDS))
    }

    @Test
    fun acceptCompletesTheTaskThroughTheServiceCall() {
        val request = app.parcel.FidoRequest()
        val source = TaskCompletionSource<Any?>()
        PurchasesHost(e8.a_2(), request).accept(zzp { callback, r -> callback.a(r) }, source)
        assertSame(request, source.task.result)
    }

    @Test
    fun plainOverridesForwardErrorsAndResults() {
        val received = ArrayList<Any?>()
        val registry = vb.i_2()
        val listener = object : app.core.h1_2 {}
        PurchasesHost(registry, 13).k(listener)
        val error = PurchaseError(ErrorDetail.ConfigurationError, "listener")
        PurchasesHost(registry, 13).a(error)
        assertSame(error, registry.error)
        assertEquals(listOf(listener), registry.listeners)
        PurchasesHost(null, 0).a(PurchaseError(ErrorDetail.ConfigurationError, "dropped"))
        val handler = j9.h0_2()
        handler.c = { e: Any? -> received.add((e as PurchaseError).underlyingErrorMessage) }
        handler.b_3 = { r: Any? -> received.add(r) }
        val result = fa.t_2()
        PurchasesHost(handler, 0).a(PurchaseError(ErrorDetail.ConfigurationError, "handler"))
        PurchasesHost(handler, 0).p(result)
        assertEquals(listOf("handler", result), received)
        assertEquals(listOf(-9223372036854775807L, 5L, 1L), listOf(host.i(1, 2), host.e(4, 5), host.D(3)))
    }
}
