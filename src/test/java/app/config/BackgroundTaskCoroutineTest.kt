/*
 * Exercises BackgroundTaskCoroutine, which picks a task by an integer kind and runs it against its
 * target, under Robolectric so the widget manager, shared preferences and log shadows work. One
 * test walks kinds 0 to 10 and gathers each side effect or return value into one list, so both
 * order and results are checked in a single assertion. Another uses the default constructor with a
 * key argument to show cached lookups. The last seeds a RemoteConfig with ui_config and workflows
 * topics and drives the sync kinds through their different wrapper targets.
 */
package app.config

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.core.IdentityManager
import app.core.KeyFetcher
import app.core.Orchestrator
import app.core.PurchaseClient
import app.jobs.JobRunner
import app.network.AppConfig
import app.network.RemoteConfigBackend
import app.remote.ConfigSync
import app.sync.SyncTask
import app.sync.SyncWorker
import app.uiconfig.UiConfigRepository
import app.widget.ListSessionHost
import backend.RemoteConfigServer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import workflow.WorkflowResolver

@RunWith(RobolectricTestRunner::class)
class BackgroundTaskCoroutineTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs one kind to completion on the test thread with null as the invoke argument and returns
     * whatever the task yields.
     */
    private fun run(kind: Int, target: Any?) = runBlocking { BackgroundTaskCoroutine(kind, target).invoke(null) }

    @Test
    fun eachKindRunsItsTask() {
        val done = ArrayList<Any?>()
        run(0, QueuedTask { done.add("queued") })
        done.add(run(1, ConstraintTrackingWorker { "worked" }))
        done.add(run(2, ListSessionHost()))
        // Two providers are installed and only one is in this app's package, so a stored set of
        // just "app.Widget" shows that kind 3 keeps only the app's own providers.
        val provider = AppWidgetProviderInfo().apply { this.provider = ComponentName(app, "app.Widget") }
        val other = AppWidgetProviderInfo().apply { this.provider = ComponentName("other", "other.Widget") }
        shadowOf(AppWidgetManager.getInstance(app)).apply { addInstalledProvider(provider); addInstalledProvider(other) }
        run(3, app)
        // Kind 3's effect is read back from the GlanceAppWidgetManager preferences under
        // ProviderSetUpdate.KEY rather than from its return value.
        done.add(app.getSharedPreferences("GlanceAppWidgetManager", 0).getStringSet(ProviderSetUpdate.KEY, null))
        done.add(run(5, JobRunner(listOf({ 1 }, { 2 }))))
        done.add(run(9, CompletableDeferred("deferred")))
        run(10, flowOf("a", "b").onEach { done.add(it) })
        // Kind 0 adds through the task's side effect, kind 2 yields Unit, kind 5 gives each job's
        // result in order as [1, 2], and kind 10 collects the flow so its onEach entries land
        // last.
        assertEquals(listOf("queued", "worked", Unit, setOf("app.Widget"), listOf(1, 2), "deferred", "a", "b"), done)
        // Starting a session first makes kind 2 fail; the failure is logged under
        // GlanceRemoteViewService instead of being thrown, and the logged throwable's type is
        // checked.
        run(2, ListSessionHost().also { ListSessionHost.startSession(it) })
        assertTrue(ShadowLog.getLogsForTag("GlanceRemoteViewService").single().throwable is ye.o_2)
    }

    @Test
    fun kind4ServesTheCachedValueOrFetchesIt() = runBlocking {
        var fetches = 0
        // The fetcher counts its calls, so getting "u/k/1" twice proves the second lookup never
        // reached it; key "bad" makes it throw.
        PurchaseClient.sharedInstance = PurchaseClient(Orchestrator(KeyFetcher { key, user -> if (key == "bad") error("no $key") else "$user/$key/${++fetches}" }, IdentityManager("u")))
        assertEquals("u/k/1", BackgroundTaskCoroutine().invoke("k"))
        assertEquals("u/k/1", BackgroundTaskCoroutine().invoke("k"))
        // The fetcher's error(...) surfaces from invoke as IllegalStateException.
        assertThrows(IllegalStateException::class.java) { runBlocking { BackgroundTaskCoroutine().invoke("bad") } }
        // The trailing Unit keeps the runBlocking body, and so the test method, returning Unit as
        // JUnit expects.
        Unit
    }

    @Test
    fun syncKindsSyncUiConfigThenWorkflows() {
        val config = RemoteConfig(RemoteConfigBackend(AppConfig("https://main"), RemoteConfigServer()))
        config.update(mapOf("ui_config" to UiConfigMap(mapOf("app" to JsonPrimitive(1))), "workflows" to UiConfigMap(mapOf("w" to JsonPrimitive("x")))))
        val sync = ConfigSync(config, UiConfigRepository(config), WorkflowResolver())
        // Kind 8 with a SyncWorker applies both topics: the ui_config "app" value reaches the UI
        // cache and the workflows entry reaches the resolver's bodies.
        run(8, SyncWorker(SyncTask(sync)))
        assertEquals("1", sync.uiConfig.cache.value!!.app.toString())
        assertEquals(mapOf("w" to JsonPrimitive("x")), sync.workflows.bodies)
        // After clearing, kinds 7 and 6 each sync again; the map ends with one entry because both
        // write the same key "w".
        sync.workflows.bodies.clear()
        run(7, SyncTask(sync))
        run(6, sync)
        assertEquals(1, sync.workflows.bodies.size)
    }
}
