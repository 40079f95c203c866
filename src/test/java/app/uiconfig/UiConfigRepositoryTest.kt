/*
 * Tests UiConfigRepository against an in-memory RemoteConfigServer. serve() publishes the
 * 'ui_config' topic for the main URL, fetch pulls it through RemoteConfig, and getUiConfig decodes
 * its parts into an outcome. The repository registers as a config listener, so each fetch also
 * launches a cache refresh in its scope. settle() joins those child jobs before the cache is read.
 */
package app.uiconfig

import app.config.RemoteConfig
import app.config.UiConfigMap
import app.network.AppConfig
import app.network.RemoteConfigBackend
import backend.RemoteConfigServer
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UiConfigRepositoryTest {
    private val server = RemoteConfigServer()

    private fun repository(enabled: Boolean = true) =
        UiConfigRepository(RemoteConfig(RemoteConfigBackend(AppConfig("https://main"), server, { it.run() }), enabled))
            .also { it.config.listeners.add(it) }

    private fun serve(vararg parts: Pair<String, Any>) {
        // String values become JSON primitives and anything else becomes an object with a title.
        // For example, "app" to 1 decodes as {"title":"1"}.
        val items = parts.associate { (k, v) -> k to if (v is String) JsonPrimitive(v) else buildJsonObject { put("title", v.toString()) } }
        server.topics["https://main"] = mapOf("ui_config" to UiConfigMap(items))
    }

    private fun UiConfigRepository.settle() = runBlocking { scope.coroutineContext.job.children.forEach { it.join() } }

    @Test
    fun getUiConfigDecodesTheTopicPartsAndCachesThemForTheirGeneration() = runBlocking {
        val repository = repository()
        // Before any fetch, the outcome is NOT_LOADED.
        assertEquals(UiConfigOutcome.NOT_LOADED, repository.getUiConfig())
        serve("app" to 1, "custom_variables" to 2)
        repository.config.fetch("user", false)
        val found = repository.getUiConfig() as UiConfigFound
        assertEquals("{\"title\":\"1\"}", found.uiConfig.app.toString())
        repository.settle()
        // After settling, the cache holds the part for generation 1, the first fetch.
        assertTrue(repository.cache.isCurrent(1))
        assertEquals(found.uiConfig, repository.currentUiConfig())
    }

    @Test
    fun missingPartsGiveAbsentAndUndecodablePartsOrADisabledConfigUnavailable() = runBlocking {
        val repository = repository()
        serve("other" to 1)
        repository.config.fetch("user", false)
        // A topic without the expected parts gives ABSENT.
        assertEquals(UiConfigOutcome.ABSENT, repository.getUiConfig())
        serve("localizations" to "x")
        repository.config.fetch("user", false)
        // A bare string part fails to decode, logs the message checked below and gives
        // UNAVAILABLE. A disabled config also gives UNAVAILABLE.
        assertEquals(UiConfigOutcome.UNAVAILABLE, repository.getUiConfig())
        assertTrue(ShadowLog.getLogs().any { it.msg == "Failed to decode merged remote config blobs from topic 'ui_config' as JSON." })
        assertEquals(UiConfigOutcome.UNAVAILABLE, repository(enabled = false).getUiConfig())
        assertNull(repository.currentUiConfig())
    }

    @Test
    fun theCacheFollowsTopicUpdatesAndInvalidation() = runBlocking {
        val repository = repository()
        serve("app" to 1)
        repository.config.fetch("user", false)
        repository.settle()
        serve("app" to 2)
        repository.config.fetch("user", false)
        repository.settle()
        val part = repository.cache.value!!
        assertEquals("{\"title\":\"2\"}", part.app.toString())
        serve("localizations" to "x")
        repository.config.fetch("user", false)
        repository.settle()
        // An update that fails to decode clears the cached value.
        assertNull(repository.cache.value)
        repository.config.invalidate()
        repository.cache.update(4, part)
        // After invalidate, refreshPart(5) leaves the part stored for generation 4 in place.
        repository.refreshPart(5)
        assertEquals(part, repository.cache.value)
    }
}
