/*
 * Exercises DispatchTask, which holds a kind code, a target and a payload; on run() it hands the
 * payload to the target operation chosen by the kind. Most tests check one or a few kinds against
 * small test doubles: channel replies, fonts, playlists, Firebase callbacks, activity hooks, sync
 * tasks, an overlay, an executor and an Amazon timeout. The rest feed RTSP responses to a
 * ResponseHandler through kind 18. In those tests, request() sends through the client's sender to
 * take the next CSeq, and reply() delivers the response lines. Each test gets a fresh server,
 * client and handler, so CSeq starts at 0 every time.
 */
package app.tasks

import amazon.ProductRequest
import amazon.ProductRequests
import android.app.Activity
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.datastore.preferences.protobuf.k_2
import androidx.fragment.app.p0_2
import app.core.PurchaseError
import app.purchases.Credentials
import app.purchases.PurchasesHost
import app.storage.ResultRelay
import com.amazon.device.iap.model.RequestId
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.internal.InternalTokenResult
import components.EventDispatcher
import components.HostActivity
import config.ConfigSnapshot
import es.antonborri.home_widget.HomeWidgetBackgroundService
import fonts.FontCallback
import handlers.ResponseHandler
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugins.firebase.database.TransactionExecutor
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore
import io.flutter.plugins.webviewflutter.JavaScriptChannel
import loading.PlaylistLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import overlay.OverlayController
import playlist.PlaylistEvent
import playlist.PlaylistHolder
import playlist.PlaylistSource
import rtsp.SessionClient
import rtsp.TransportException
import sync.SyncSession
import sync.SyncState
import sync.SyncTask
import work.QueuedExecutor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    private val server = i2.f0()
    /**
     * The URI is set before any request because request lines are built from it. Its path is also
     * the base that track URLs in replies resolve against. "ua" comes back as the User-Agent in
     * messages the client sends.
     */
    private val client = SessionClient("ua", Credentials("u", "p"), null, server).apply { uri = Uri.parse("rtsp://h/s") }
    private val handler = ResponseHandler(client)

    /**
     * run() executes on the test thread and returns after the work is done, so assertions can
     * follow straight away.
     */
    private fun run(kind: Int, target: Any?, payload: Any?) = DispatchTask(kind, target, payload).run()

    /** Sends a request for method with the next CSeq. */
    private fun request(method: Int, vararg headers: Pair<String, String>) =
        client.sender.dispatch(client.sender.buildRequest(method, client.sessionId, mapOf(*headers), client.uri))

    /**
     * Kind 18 hands the response lines to the handler. The first empty string ends the headers,
     * and any lines after it form the body.
     */
    private fun reply(vararg lines: String) = run(18, handler, ImmutableList.copyOf(lines.toList()))

    /**
     * The fake server stores each outgoing message split into lines, so [0] is its request line.
     */
    private fun lastSent() = server.sent.last()

    @Test
    fun channelReplies() {
        val reply = BinaryMessenger.Reply()
        // Kind 0 replies success with the whole list. Kind 1 relays a plain value. Both show up as
        // the Reply's text.
        run(0, ChannelReply(reply), arrayListOf("a"))
        assertEquals("success([a])", reply.text)
        val relayed = BinaryMessenger.Reply()
        run(1, ResultRelay(relayed), 5)
        assertEquals("success(5)", relayed.text)
    }

    @Test
    fun fontAndPlaylists() {
        val font = FontCallback()
        run(2, font, Typeface.DEFAULT)
        assertSame(Typeface.DEFAULT, font.typeface)

        val source = PlaylistSource()
        val uri = Uri.parse("http://h/a.m3u8")
        val loader = PlaylistLoader(uri)
        // The loader is registered under uri in the source's tracker and marked as having a load
        // pending. Kind 3 reaches it through PurchasesHost and starts the load for that uri.
        source.tracker.entries[uri] = loader
        loader.loadPending = true
        run(3, PlaylistHolder(PurchasesHost(source, 0)), PlaylistEvent(uri))
        assertEquals(listOf(uri), loader.loads)
        val next = Uri.parse("http://h/b.m3u8")
        // Kind 12 on the loader itself loads the next URI and clears loadPending, leaving both
        // loads in order.
        run(12, loader, next)
        assertEquals(false, loader.loadPending)
        assertEquals(listOf(uri, next), loader.loads)
    }

    @Test
    fun firebaseCallbacks() {
        val metadata = UserMetadata()
        // Kind 4 stores rollouts. Kinds 5 and 6 both pass a token string to the same listener, one
        // from an App Check result and one from an internal token result.
        run(4, metadata, listOf("rollout"))
        assertEquals(listOf("rollout"), metadata.rollouts)
        val tokens = ArrayList<String?>()
        val listener = TokenProvider.TokenChangeListener { tokens.add(it) }
        run(5, listener, AppCheckTokenResult("check"))
        run(6, listener, InternalTokenResult("auth"))
        assertEquals(listOf("check", "auth"), tokens)

        val firestore = FirestoreClient()
        val user = User("id")
        run(10, firestore, user)
        assertSame(user, firestore.user)
        run(11, firestore, listOf("l"))
        assertEquals(listOf("l"), firestore.listeners)
        // Each kind here takes a TaskCompletionSource as its payload and must complete the task,
        // whatever the target. For kind 20 the target is a plain String.
        for ((kind, target) in listOf(9 to firestore, 19 to io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin(), 20 to "app",
            21 to io.flutter.plugins.firebase.database.FirebaseDatabasePlugin(),
            23 to io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin(),
            25 to io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin())) {
            val source = TaskCompletionSource<Any?>()
            run(kind, target, source)
            assertTrue("kind $kind", source.task.isComplete)
        }
        val transaction = TransactionExecutor()
        // Kind 22 completes the executor's own completion source with the map, so the map becomes
        // the task result.
        run(22, transaction, mapOf("v" to 1))
        assertEquals(mapOf("v" to 1), transaction.completion.task.result)
        val events = ArrayList<Any?>()
        run(24, EventChannel.EventSink { events.add(it) }, arrayListOf("key"))
        // Kind 26 takes the Boolean as its target and the Result as its payload, and passes true
        // into the Result.
        run(26, true, GeneratedAndroidFirebaseFirestore.Result<Boolean> { events.add(it) })
        assertEquals(listOf(listOf("key"), true), events)
        val channel = JavaScriptChannel("js")
        run(27, channel, "hi")
        assertEquals(listOf("hi"), channel.messages)
    }

    @Test
    fun activityCallbacks() {
        val fragmentActivity = p0_2()
        val activity = Activity()
        val ran = ArrayList<String>()
        // Kinds 7 and 8 register a runnable against an activity. The runnables run when
        // ActivityScope.onStop is called for their activity, so the order follows the onStop
        // calls, not the registration.
        run(7, fragmentActivity, Runnable { ran.add("fragment") })
        run(8, activity, Runnable { ran.add("activity") })
        ActivityScope.onStop(activity)
        ActivityScope.onStop(fragmentActivity)
        assertEquals(listOf("activity", "fragment"), ran)

        val host = HostActivity()
        val dispatcher = EventDispatcher()
        // Kind 14 adds exactly one lifecycle observer to the host, and that observer holds both
        // the dispatcher and the host.
        run(14, host, dispatcher)
        val observer = host.getLifecycle().observers.single()
        assertSame(dispatcher, observer.dispatcher)
        assertSame(host, observer.activity)

        val service = HomeWidgetBackgroundService()
        // Kind 13 sends the whole list as a single message.
        run(13, service, listOf(1, "x"))
        assertEquals(listOf(listOf(1, "x")), service.sent)
    }

    @Test
    fun syncTasks() {
        val state = SyncState()
        var held = false
        // Kind 15 runs its payload task while holding state.lock, which the inner runnable
        // confirms through Thread.holdsLock. It also counts one preparation.
        run(15, SyncTask(sync.SyncGuard(), state), DispatchTask(28, QueuedExecutor {}, Runnable { held = Thread.holdsLock(state.lock) }))
        assertTrue(held)
        assertEquals(1, state.prepared)
        val closed = SyncTask(sync.SyncGuard().apply { this.closed = true }, state)
        // A closed guard makes kind 15 throw IllegalStateException before it prepares, so the
        // count stays at 1.
        assertThrows(IllegalStateException::class.java) { run(15, closed, null) }
        assertEquals(1, state.prepared)

        val session = SyncSession()
        session.current = ConfigSnapshot(mapOf("a" to 1, "b" to 1))
        // Kind 16 merges the new snapshot over the current one and stores the result as pending.
        // New keys win ("b" becomes 2) and the other keys stay ("a" remains 1).
        run(16, session, ConfigSnapshot(mapOf("b" to 2)))
        assertEquals(mapOf("a" to 1, "b" to 2), session.pending.get()!!.values)
    }

    @Test
    fun overlayAppliesOnlyToLiveLaidOutView() {
        val view = View(RuntimeEnvironment.getApplication()).apply { visibility = View.GONE }
        val overlay = OverlayController(view)
        // A GONE view that has not been laid out gets nothing applied.
        run(17, overlay, mapOf("x" to 1))
        assertNull(overlay.applied)
        view.layout(0, 0, 10, 10)
        overlay.paused = true
        // Being laid out is not enough while the controller is paused.
        run(17, overlay, mapOf("x" to 1))
        assertNull(overlay.applied)
        overlay.paused = false
        // Once the view is laid out and the controller unpaused, kind 17 applies the map and makes
        // the view VISIBLE.
        run(17, overlay, mapOf("x" to 1))
        assertEquals(mapOf("x" to 1), overlay.applied)
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun queuedExecutorAdvancesEvenWhenATaskThrows() {
        val queued = ArrayList<Runnable>()
        // The underlying executor only queues runnables, so the test runs each one by hand to step
        // the chain.
        val executor = QueuedExecutor { queued.add(it) }
        val log = StringBuilder()
        executor.execute { log.append("a"); throw IllegalStateException() }
        executor.execute { log.append("b") }
        // The second task is held back until the first has run, so only one runnable is queued.
        assertEquals(1, queued.size)
        // Running the first task rethrows its exception, but the next runnable is still queued,
        // and it appends "b".
        assertThrows(IllegalStateException::class.java) { queued[0].run() }
        queued[1].run()
        assertEquals("ab", log.toString())
    }

    @Test
    fun amazonTimeoutReportsOnce() {
        val requests = ProductRequests()
        val id = RequestId()
        val errors = ArrayList<PurchaseError>()
        requests.pending[id] = ProductRequest(listOf("sku1")) { errors.add(it) }
        // Kind 29 reports a timeout for the pending request. A second call for the same id adds
        // nothing, and the one error names the SKUs.
        run(29, requests, id)
        run(29, requests, id)
        assertEquals(1, errors.size)
        assertTrue(errors[0].toString(), errors[0].toString().contains("SKUs: [sku1]"))
    }

    @Test
    fun optionsReplySendsDescribeUnlessUnsupported() {
        request(4)
        // A 200 whose Public header lists DESCRIBE makes the handler send DESCRIBE for the client
        // URI with Accept: application/sdp.
        reply("RTSP/1.0 200 OK", "CSeq: 0", "Public: OPTIONS, DESCRIBE", "", "")
        assertEquals("DESCRIBE rtsp://h/s RTSP/1.0", lastSent()[0])
        assertTrue(lastSent().contains("Accept: application/sdp"))
        request(4)
        // With no Public header, DESCRIBE is still sent. Each round is one request plus one
        // DESCRIBE, so four messages have gone out by now.
        reply("RTSP/1.0 200 OK", "CSeq: 2", "", "")
        assertEquals("DESCRIBE rtsp://h/s RTSP/1.0", lastSent()[0])
        assertEquals(4, server.sent.size)
        request(4)
        // A Public header that lacks DESCRIBE sends nothing and reports an error to the listener
        // instead.
        reply("RTSP/1.0 200 OK", "CSeq: 4", "Public: OPTIONS", "", "")
        assertEquals(listOf("error DESCRIBE not supported."), client.listener.events)
    }

    @Test
    fun describePauseAndOtherMethodReplies() {
        request(2)
        reply("RTSP/1.0 200 OK", "CSeq: 0", "Content-Type: application/sdp", "", "v=0", "s=Talk")
        // A reply with an SDP body yields a single event carrying the parsed description. Each
        // key=value line becomes the key mapped to a list of values. The header lookup by
        // "content-type" matches "Content-Type", so case is ignored.
        val described = handler.events.single() as ResponseHandler
        assertEquals(mapOf("v" to listOf("0"), "s" to listOf("Talk")), described.description)
        assertEquals("application/sdp", described.headers!!.get("content-type"))
        request(5)
        reply("RTSP/1.0 200 OK", "CSeq: 1", "", "")
        request(12)
        reply("RTSP/1.0 200 OK", "CSeq: 2", "", "")
        // The reply to request 5 adds "paused", and the reply to request 12 adds no event and sets
        // no error.
        assertEquals("paused", handler.events.last())
        assertEquals(2, handler.events.size)
        assertNull(client.error)
    }

    @Test
    fun setupReplyStartsSessionOrFailsWithoutHeaders() {
        // In state 0 with one setup still pending, a reply carrying Session moves the client to
        // state 1 and keeps "abc". It turns timeout=30 seconds into 30000 ms and sends the pending
        // SETUP with that session.
        client.state = 0
        client.pendingSetups.add(Uri.parse("rtsp://h/s/t2"))
        request(10, "Transport" to "RTP/AVP/TCP;unicast")
        reply("RTSP/1.0 200 OK", "CSeq: 0", "Session: abc;timeout=30", "Transport: RTP/AVP/TCP;unicast", "", "")
        assertEquals(1, client.state)
        assertEquals("abc", client.sessionId)
        assertEquals(30000, client.timeoutMs)
        assertEquals("SETUP rtsp://h/s/t2 RTSP/1.0", lastSent()[0])
        assertTrue(lastSent().contains("Session: abc"))
        // A reply with no Session header fails the client, with a ParseFailure as the cause.
        reply("RTSP/1.0 200 OK", "CSeq: 1", "Transport: RTP/AVP/TCP;unicast", "", "")
        assertTrue((client.error as k_2).cause is parsing.ParseFailure)
    }

    @Test
    fun playReplyStartsPlaybackAndKeepAlive() {
        client.state = 1
        client.sessionId = "abc"
        request(6)
        reply("RTSP/1.0 200 OK", "CSeq: 0", "Range: npt=1.5-", "RTP-Info: url=t1;seq=5;rtptime=7", "", "")
        assertEquals(2, client.state)
        assertEquals(listOf("playing from 1500000 [rtsp://h/s/t1 seq=5 rtptime=7]"), client.listener.events)
        // Idling the main looper for 30 seconds fires the keep-alive, which sends OPTIONS for the
        // client URI.
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS)
        assertEquals("OPTIONS rtsp://h/s RTSP/1.0", lastSent()[0])
        request(6)
        // With no Range and an RTP-Info it cannot parse, playback starts at 0 with no tracks
        // rather than failing.
        reply("RTSP/1.0 200 OK", "CSeq: 2", "RTP-Info: bad", "", "")
        assertEquals("playing from 0 []", client.listener.events.last())
    }

    @Test
    fun redirectMovesToLocationWithItsCredentials() {
        request(2)
        // A 302 with credentials in Location moves the client there, takes those credentials and
        // resends DESCRIBE to the new URI.
        reply("RTSP/1.0 302 Move Temporarily", "CSeq: 0", "Location: rtsp://v:w@h2/s", "", "")
        assertEquals("rtsp://v:w@h2/s", client.uri.toString())
        assertEquals("v", client.credentials.username)
        assertEquals("DESCRIBE rtsp://v:w@h2/s RTSP/1.0", lastSent()[0])
        // A redirect without a Location header is reported to the listener as an error.
        reply("RTSP/1.0 301 Move Permanently", "CSeq: 1", "", "")
        assertEquals(listOf("error Redirection without new location."), client.listener.events)
    }

    @Test
    fun unauthorizedRetriesOnceWithTheChallenge() {
        request(2)
        // With both Basic and Digest offered, Digest is chosen. The request is resent once as CSeq
        // 1 with an Authorization header built from the client's credentials.
        reply("RTSP/1.0 401 Unauthorized", "CSeq: 0", "WWW-Authenticate: Basic realm=\"r\"", "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\"", "", "")
        assertTrue(client.authRetried)
        assertEquals("CSeq: 1", lastSent()[2])
        assertTrue(lastSent()[3], lastSent()[3].startsWith("Authorization: Digest username=\"u\", realm=\"r\", nonce=\"n\""))
        // Once a retry has been made, a second 401 is not retried: the client fails with "method
        // status" and nothing new is sent.
        reply("RTSP/1.0 401 Unauthorized", "CSeq: 1", "WWW-Authenticate: Basic realm=\"r\"", "", "")
        assertEquals("DESCRIBE 401", client.error!!.message)
        assertEquals(2, server.sent.size)
    }

    @Test
    fun unsupportedTransportAndOtherStatusesFail() {
        request(10, "Transport" to "RTP/AVP;unicast")
        // 461 for a non-TCP transport fails with TransportException. For TCP it falls through to
        // the generic "SETUP 461" error, the same form that 404 on PLAY produces.
        reply("RTSP/1.0 461 Unsupported Transport", "CSeq: 0", "", "")
        assertTrue(client.error is TransportException)
        request(10, "Transport" to "RTP/AVP/TCP;unicast")
        reply("RTSP/1.0 461 Unsupported Transport", "CSeq: 1", "", "")
        assertEquals(k_2::class.java, client.error!!.javaClass)
        assertEquals("SETUP 461", client.error!!.message)
        request(6)
        reply("RTSP/1.0 404 Not Found", "CSeq: 2", "", "")
        assertEquals("PLAY 404", client.error!!.message)
    }

    @Test
    fun unknownAndRepeatedCSeqAreIgnored() {
        request(5)
        // A CSeq with no outstanding request is ignored, and a CSeq answered once is not handled
        // again.
        reply("RTSP/1.0 200 OK", "CSeq: 9", "", "")
        assertTrue(handler.events.isEmpty())
        reply("RTSP/1.0 200 OK", "CSeq: 0", "", "")
        reply("RTSP/1.0 200 OK", "CSeq: 0", "", "")
        assertEquals(listOf("paused"), handler.events)
    }

    @Test
    fun serverRequestIsAnsweredWith405() {
        client.sessionId = "abc"
        reply("GET_PARAMETER rtsp://h/s RTSP/1.0", "CSeq: 7", "", "")
        // A request coming from the server is answered 405, echoing its CSeq and adding the
        // session id.
        assertEquals(listOf("RTSP/1.0 405 Method Not Allowed", "User-Agent: ua", "CSeq: 7", "Session: abc", "", ""), lastSent())
        // The sender's count becomes 8, one past the server's CSeq of 7.
        assertEquals(8, client.sender.count)
        // An unknown method name throws IllegalArgumentException out of the reply.
        assertThrows(IllegalArgumentException::class.java) { reply("FETCH rtsp://h/s RTSP/1.0", "CSeq: 8", "", "") }
    }
}
