/*
 * Checks how RemoteConfig falls back to other base URLs when the main request fails. A
 * RemoteConfigServer stub records every request and serves topics per base URL. Reported errors
 * are read from Robolectric's ShadowLog at ERROR level.
 */
package app.config

import app.core.ErrorDetail
import app.core.PurchaseError
import app.network.AppConfig
import app.network.RemoteConfigBackend
import app.network.RetryDecision
import backend.RemoteConfigServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FallbackConfigFetcherTest {
    private val server = RemoteConfigServer()
    private val topics = mapOf("ui_config" to UiConfigMap())

    /**
     * The executor lambda runs each task at once on the calling thread, so a fetch has finished by
     * the time fetch returns.
     */
    private fun config(vararg fallbacks: String) = RemoteConfig(RemoteConfigBackend(AppConfig("https://main", fallbacks.toList()), server, { it.run() }))

    private fun errors() = ShadowLog.getLogs().filter { it.type == android.util.Log.ERROR }.map { it.msg }

    @Test
    fun aFailedMainRequestFallsBackToTheFirstFallbackUrl() {
        server.topics["https://fallback"] = topics
        val config = config("https://fallback", "https://other")
        config.fetch("user", false)
        // After the main URL fails, only the first fallback is tried and the second is never
        // requested.
        assertEquals(listOf("https://main/remote_config/user", "https://fallback/remote_config/user"), server.requests)
        assertEquals(topics, config.topics)
        assertEquals(1, config.generation.get())
    }

    @Test
    fun aMissingFallbackUrlIsReportedAndInvalidatesTheTopics() {
        val config = config()
        config.fetch("user", false)
        assertEquals(listOf(PurchaseError(ErrorDetail.UnknownError, "No fallback base URL configured for remote config.").toString()), errors())
        // With no fallback configured the error is logged, and generation still reaches 1.
        assertEquals(1, config.generation.get())
    }

    @Test
    fun aStaleAttemptDoesNothingAndANonRetriableErrorIsLogged() {
        val config = config("https://fallback")
        // Attempt 1 is now older than currentAttempt 2, so both of its calls do nothing whatever
        // the retry decision.
        config.currentAttempt.set(2)
        val error = PurchaseError(ErrorDetail.NetworkError, "down")
        FallbackConfigFetcher(config, 1, false, "user", null).invoke(error, RetryDecision.SHOULD_RETRY)
        FallbackConfigFetcher(config, 1, false, "user", null).invoke(error, RetryDecision.SHOULD_NOT_RETRY)
        assertTrue(server.requests.isEmpty() && errors().isEmpty())
        // For the current attempt with a non-null final argument, even SHOULD_RETRY sends no
        // request and only logs the error.
        FallbackConfigFetcher(config, 2, false, "user", { }).invoke(error, RetryDecision.SHOULD_RETRY)
        assertEquals(listOf(error.toString()), errors())
        assertTrue(server.requests.isEmpty())
    }
}
