/*
 * Whether a failed request may be retried. RemoteConfigBackend marks only IOException failures as
 * retryable.
 */
package app.network

enum class RetryDecision {
    SHOULD_RETRY,
    SHOULD_NOT_RETRY,
}
