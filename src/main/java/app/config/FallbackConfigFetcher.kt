/*
 * Handles the outcome of a failed main remote config request. A fallback request is sent only when
 * the decision is SHOULD_RETRY, no failure callback was given, and this attempt is still the
 * owner's current one. The fallback goes to the first configured fallback base URL, and its
 * results go to FallbackSuccessHandler and FallbackErrorHandler. In any other case the primary
 * error is logged if the owner allows it.
 */
package app.config

import app.collections.CollectionHelpers
import app.core.ErrorDetail as ErrorCode
import app.core.ErrorHandler as FailureCallback
import app.core.LogLevel
import app.core.PurchaseError
import app.network.ConfigRequestCall
import logging.LogConfig
import logging.LoggerHolder
import app.network.RequestCacheKey
import app.network.RequestDelay
import app.network.RetryDecision
import app.paths.EndpointPath
import app.paths.EndpointPaths
import app.util.CallbackPair

class FallbackConfigFetcher(
    val owner: RemoteConfig,
    val attempt: Int,
    val useCache: Boolean,
    val appUserId: String,
    val onFailure: FailureCallback?,
) : (PurchaseError, RetryDecision) -> Unit {
    override fun invoke(
        primaryError: PurchaseError,
        retryDecision: RetryDecision,
    ) {
        // A caller-supplied failure callback turns off the fallback path entirely.
        val hasFailureCallback = onFailure != null
        if (retryDecision == RetryDecision.SHOULD_RETRY && !hasFailureCallback) {
            // Only the latest attempt may fall back; older ones are ignored.
            if (owner.currentAttempt.get() == attempt) {
                val level = LogLevel.VERBOSE
                val logger = LoggerHolder.logger
                // The message is written only when the configured level is VERBOSE or lower.
                if (LogConfig.logLevel <= level) {
                    logger.log(
                        "[Purchases] - " + level.name,
                        "Main remote config request failed with no cached config; trying the fallback endpoint.",
                    )
                }
                val backend = owner.backend
                val onSuccess = FallbackSuccessHandler(owner, attempt)
                val onError = FallbackErrorHandler(owner, attempt, 0)
                // Only the first fallback URL is tried. An empty list reports UnknownError through
                // the same error handler a failed fallback would use.
                val fallbackUrl = backend.appConfig.fallbackBaseUrls.firstOrNull()
                if (fallbackUrl == null) {
                    val error = PurchaseError(ErrorCode.UnknownError, "No fallback base URL configured for remote config.")
                    LoggerHolder.logError(error)
                    onError.invoke(error)
                } else {
                    val path = EndpointPath(appUserId)
                    val cacheKey = RequestCacheKey(CollectionHelpers.wrap(EndpointPaths.cacheSegments(path, 3)), useCache)
                    val call = ConfigRequestCall(backend, fallbackUrl, path, cacheKey, 2)
                    // Holding the backend's monitor keeps choosing the delay and enqueueing the
                    // call together, with no other block synchronized on this backend between
                    // them.
                    synchronized(backend) {
                        val delay = RequestDelay.forState(useCache)
                        backend.enqueueRequest(
                            backend.requestDispatcher,
                            call,
                            backend.remoteConfigCallbacks,
                            cacheKey,
                            CallbackPair(onSuccess, onError),
                            delay,
                        )
                    }
                }
            }
        } else if (owner.shouldLogFailure(attempt)) {
            // A SHOULD_RETRY decision for a stale attempt with no failure callback reaches neither
            // branch, so nothing is logged.
            LoggerHolder.logError(primaryError)
        }
    }
}
