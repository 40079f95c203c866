/*
 * Keys with equal segments and flag are equal, so identical pending requests merge.
 */
package app.network

data class RequestCacheKey(val segments: List<String>, val useCache: Boolean)
