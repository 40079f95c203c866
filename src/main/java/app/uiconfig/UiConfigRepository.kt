package app.uiconfig

import androidx.concurrent.futures.UnaryCallbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import loading.loadForGeneration

import util.HashUtils as LogPrefix

import logging.LogConfig
import logging.LoggerHolder

import app.core.LogLevel
import app.core.UiConfigPart

import app.config.PartCache
import app.config.RemoteConfig
import remote.TopicDecodeTask
import remote.TopicListener
import remote.TopicReadTask
import app.config.TopicType
import app.config.UiConfigMap

class UiConfigRepository(
    val config: RemoteConfig,
) : TopicListener {

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later launches still
     * run.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val cache = PartCache()

    /**
     * Returns at once. The cache may stay stale until the launched refresh finishes.
     */
    override fun onTopicUpdated(generation: Int) {
        scope.launch {
            refreshPart(generation)
        }
    }

    override fun onTopicInvalidated(generation: Int) {
        cache.invalidate(generation)
    }

    /** Logs why the topic yields no UI config and returns the matching outcome. */
    suspend fun resolveMissingUiConfig(): UiConfigResult {
        if (!config.remoteConfigEnabled) {
            LoggerHolder.handler.log(
                "ui_config is unavailable: remote config is disabled for this SDK configuration.",
                null
            )
            return UiConfigOutcome.UNAVAILABLE
        }
        val topic = config.fetchTopic(TopicType.UiConfig)
        // A null topic yields an empty list.
        val presentParts = requiredParts.filter { topic != null && topic.containsKey(it) }
        // Empty means the topic is missing or has none of the parts, giving ABSENT. Otherwise the
        // parts exist but decoding returned null, giving UNAVAILABLE.
        if (presentParts.isEmpty()) {
            // The level check skips building the message when verbose logging is off.
            if (LogConfig.level <= LogLevel.VERBOSE) {
                LoggerHolder.handler.d(
                    LogPrefix.format(LogLevel.VERBOSE, StringBuilder("[Purchases] - ")),
                    "The ui_config topic " + (if (topic == null) "is absent" else "carries no ui_config part") +
                        "; nothing to resolve."
                )
            }
            return UiConfigOutcome.ABSENT
        }
        if (LogConfig.level <= LogLevel.VERBOSE) {
            // For example, the message reads "2 of 4 part(s) [app, localizations]".
            LoggerHolder.handler.d(
                LogPrefix.format(LogLevel.VERBOSE, StringBuilder("[Purchases] - ")),
                "The ui_config topic carries " + presentParts.size + " of " + requiredParts.size + " part(s) " +
                    presentParts + ", but they could not be resolved into a UiConfig."
            )
        }
        return UiConfigOutcome.UNAVAILABLE
    }

    /** The UI config from [getUiConfig], or null when none was found. */
    suspend fun currentUiConfig(): UiConfigPart? {
        return (getUiConfig() as? UiConfigFound)?.uiConfig
    }

    /** The cached UI config, or a fresh load when nothing is cached. */
    suspend fun getUiConfig(): UiConfigResult {
        val cached = cache.value
        // A cache hit skips loading and the generation check.
        if (cached != null) return UiConfigFound(cached)
        val result = loadForGeneration(config, UiConfigKeyProvider) { generation ->
            val uiConfig = loadUiConfigOrNull()
            // On a null result, resolveMissingUiConfig reads the topic again to log why and pick
            // the outcome.
            if (uiConfig != null) {
                // Only cache the result if no newer generation started meanwhile.
                if (config.generation.get() == generation) {
                    cache.update(generation, uiConfig)
                }
                UiConfigFound(uiConfig)
            } else {
                resolveMissingUiConfig()
            }
        }
        // A null from loadForGeneration maps to NOT_LOADED.
        return result ?: UiConfigOutcome.NOT_LOADED
    }

    /**
     * Reads the ui_config topic, reads it once more when none of [requiredParts] is present,
     * and decodes it into a [UiConfigPart]. Returns null when remote config is disabled or
     * the topic still carries none of the parts.
     */
    suspend fun loadUiConfigOrNull(): UiConfigPart? {
        if (!config.remoteConfigEnabled) return null
        var topic: UiConfigMap? = withContext(
            config.workContext,
            TopicReadTask(config, TopicType.UiConfig, null, 1)
        )
        // The second read, passing 0, happens only when the first read returned a topic without
        // any required part. A null first read is not retried.
        if (topic != null && requiredParts.none { topic.containsKey(it) }) {
            topic = withContext(config.workContext, TopicReadTask(config, TopicType.UiConfig, null, 0))
        }
        if (topic == null || requiredParts.none { topic.containsKey(it) }) return null
        return withContext(
            config.workContext,
            TopicDecodeTask(config, TopicType.UiConfig, requiredParts, UnaryCallbacks(TopicType.UiConfig, 7), null, 2)
        )
    }

    /** Reloads the UI config for [generation] unless the cache is already current for it. */
    suspend fun refreshPart(generation: Int) {
        if (cache.isCurrent(generation)) return
        // A missing topic leaves the cache untouched. A failed decode below invalidates it.
        if (config.fetchTopic(TopicType.UiConfig) == null) return
        val uiConfig = loadUiConfigOrNull()
        if (uiConfig == null) {
            cache.invalidate(generation)
        } else {
            cache.update(generation, uiConfig)
        }
    }

    /** Runs [refreshPart] for [generation] on the repository scope. */
    fun scheduleRefresh(generation: Int) {
        scope.launch {
            refreshPart(generation)
        }
    }

    /**
     * The list order sets the order of parts in the log message.
     */
    companion object {
        /** Top-level keys of the ui_config topic that a UI config is decoded from. */
        @JvmField
        val requiredParts: List<String> = listOf("app", "localizations", "variable_config", "custom_variables")
    }
}
