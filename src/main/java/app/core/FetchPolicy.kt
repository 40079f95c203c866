/*
 * Its only value lets KeyFetcher answer from its cache unless a fetch is forced.
 */
package app.core

enum class FetchPolicy {
    CACHED_OR_FETCHED,
}
