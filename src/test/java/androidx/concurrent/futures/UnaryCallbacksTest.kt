/*
 * Robolectric tests for this package's UnaryCallbacks, each call made through p with a captured
 * value, a class id and one argument. Outcomes are checked through collected values, futures,
 * SharedPreferences and ERROR-level log messages.
 */
package androidx.concurrent.futures

import android.os.Looper
import android.view.View
import app.billing.BillingState
import app.config.TopicType
import app.core.ErrorDetail
import app.core.ErrorForwarder
import app.core.PurchaseError
import app.core.RequestListener
import app.retry.RewardGrant
import app.retry.RewardItem
import app.retry.RewardResponse
import app.util.CallbackPair
import entitlements.EntitlementMappings
import events.Event
import envelopes.EventEnvelope
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import measurement.MeasurementClient
import models.SchemaSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import playclient.ClientResult
import playclient.ClientSession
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
import java.util.concurrent.CompletableFuture

@RunWith(RobolectricTestRunner::class)
class UnaryCallbacksTest {
    private val app = RuntimeEnvironment.getApplication()
    private val error = PurchaseError(ErrorDetail.UnknownError, "boom")

    /**
     * Builds a new instance per call, so no state carries from one call to the next.
     */
    private fun p(captured: Any?, classId: Int, arg: Any?) = UnaryCallbacks(captured, classId).invoke(arg)

    /**
     * Returns the messages of every ERROR-level entry logged so far, in logging order.
     */
    private fun errors() = ShadowLog.getLogs().filter { it.type == android.util.Log.ERROR }.map { it.msg }

    @Test
    fun eachClassIdRunsItsCallback() {
        val seen = ArrayList<Any?>()
        val future = CompletableFuture<Unit>()
        // Class id 0 must cancel the captured future.
        p(future, 0, null)
        assertTrue(future.isCancelled)
        // Class id 1 returns true for a map entry holding a View named "hero" when the captured
        // list contains "hero".
        assertEquals(true, p(listOf("hero"), 1, mapOf("k" to View(app).apply { transitionName = "hero" }).entries.single()))
        val handler: (PurchaseError) -> Unit = { seen.add(it) }
        // Ids 2, 20 and 23 each hand the error straight to the handler, which adds three errors.
        for (id in listOf(2, 20, 23)) p(handler, id, error)
        // Ids 4, 5 and 6 reach the handler through a CallbackPair's onError, an ErrorForwarder and
        // directly, which adds three more errors.
        p(CallbackPair(null, handler), 4, error)
        p(ErrorForwarder({ e: Any? -> seen.add(e) }), 5, error)
        p(handler, 6, error)
        val reward = RewardItem("coins", 5)
        // Class id 3 turns a grant into a map with failed false and type/amount maps for the
        // rewards. A null outcome gives failed true with no reward key.
        p(RewardRequest { seen.add(it) }, 3, RewardResponse(RewardGrant(reward, listOf(reward))))
        p(RewardRequest { seen.add(it) }, 3, RewardResponse(null))
        p({ m: Map<*, *> -> seen.add(m) }, 8, mapOf(1 to 2))
        // Class id 9 reports the error with cancelled false, which is the value that lands in
        // seen.
        p({ e: PurchaseError, cancelled: Boolean, _: Iterable<*> -> seen.add(cancelled) }, 9, error)
        p(BillingState().apply { receiver = RequestListener { seen.add(it) } }, 11, error)
        // With no receiver set, this call adds nothing to seen.
        p(BillingState(), 11, error)
        // The callback sees the code InvalidReceiptError, not the UnknownError passed in, as the
        // expected list shows.
        p({ e: PurchaseError -> seen.add(e.code) }, 12, error)
        p({ e: EventEnvelope -> seen.add(e.event.name) }, 13, Event("opened"))
        p({ seen.add("cleared") }, 15, true)
        p(BillingRequest({ seen.add("ok") }, handler), 16, null)
        p({ a: Any?, b: Any? -> seen.add(a to b) }, 21, emptyList<Any>())
        val r = mapOf("type" to "coins", "amount" to 5)
        assertEquals(listOf(error, error, error, error, error, error, mapOf("failed" to false, "reward" to r, "moreRewards" to listOf(r)),
            mapOf("failed" to true, "moreRewards" to emptyList<Any>()), mapOf(1 to 2), false, error, ErrorDetail.InvalidReceiptError,
            "opened", "cleared", "ok", null to null), seen)
        // Exactly two ERROR messages are expected across this test, in this order.
        assertEquals(listOf(error.toString(), "😿‼️ $error"), errors())
        val schema = SchemaBuilder().also { p(SchemaSource("name"), 14, it) }
        assertEquals(mapOf("name" to "standard"), schema.elements)
        val prefs = app.getSharedPreferences("mappings", 0)
        // Class id 24 writes the mappings as JSON under "map" and a positive value under "time".
        p(ShareContext(EntryStore(prefs, lazyOf("map"), lazyOf("time"))), 24, EntitlementMappings(mapOf("pro" to listOf("premium"))))
        assertEquals("{\"pro\":[\"premium\"]}", prefs.getString("map", null))
        assertTrue(prefs.getLong("time", 0) > 0)
        assertTrue(p(app, 10, app) is MeasurementClient)
    }

    @Test
    fun billingQueriesAnswerTheirRequestAndInvalidProductTypesGetAnError() {
        val results = CompletableFuture<ClientResult>()
        // A default ClientSession answers with code 0, and ClientSession(null) answers with code
        // 6.
        p(ConnectionRequest { results.complete(it) }, 17, ClientSession())
        assertEquals(0, results.get().code)
        val failed = CompletableFuture<ClientResult>()
        p(ConnectionRequest { failed.complete(it) }, 17, ClientSession(null))
        assertEquals(6, failed.get().code)
        val answers = ArrayList<Any?>()
        // Ids 18 and 19 query history and purchases with the valid types "subs" and "inapp" and
        // the invalid types "x" and "y".
        for ((id, params) in listOf(18 to HistoryParams("subs"), 19 to PurchasesParams("inapp"), 18 to HistoryParams("x"), 19 to PurchasesParams("y"))) {
            p(QueryRequest(params) { result, purchases -> answers.add(result.code to purchases) }, id, ClientSession())
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Invalid types answer at once with code 5, and history answers with null purchases. Valid
        // types answer 0 only after idle runs the main looper, so they come last.
        assertEquals(listOf(5 to null, 5 to emptyList<Any>(), 0 to emptyList<Any>(), 0 to emptyList<Any>()), answers)
        assertEquals(listOf("Invalid product type passed to queryPurchaseHistory.", "Invalid product type passed to queryPurchasesByType."), errors().takeLast(2))
    }

    @Test
    fun remoteConfigDecodingGivesNullAndLogsOnFailure() {
        val tree = buildJsonObject { put("app", JsonPrimitive(1)) }
        // Class id 7 decodes the tree into a UiConfigPart; an empty object gives null and logs an
        // error.
        assertEquals("1", (p(TopicType.UiConfig, 7, tree) as app.core.UiConfigPart).app.toString())
        assertNull(p(TopicType.UiConfig, 7, buildJsonObject { }))
        // Class id 22 decodes bytes into a ConfigItem; the unterminated "{" gives null and logs an
        // error.
        assertEquals(ConfigItem("x", JsonPrimitive(2)), p("item", 22, "{\"id\":\"x\",\"value\":2}".toByteArray()))
        assertNull(p("item", 22, "{".toByteArray()))
        assertEquals(listOf("Failed to decode merged remote config blobs from topic 'ui_config' as JSON.", "Failed to parse remote config blob for item 'item' as JSON."), errors())
    }
}
