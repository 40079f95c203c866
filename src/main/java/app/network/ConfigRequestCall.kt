/*
 * The call blocks until the server answers, which is why RemoteConfigBackend runs it on its
 * dispatcher rather than on the caller's thread.
 */
package app.network

import app.config.UiConfigMap
import app.paths.EndpointPath

/** The topics request for [path] at [baseUrl]. */
class ConfigRequestCall(
    val backend: RemoteConfigBackend,
    val baseUrl: String,
    val path: EndpointPath,
    val cacheKey: RequestCacheKey,
    val kind: Int,
) {
    fun execute(): Map<String, UiConfigMap> = backend.server.topics(baseUrl, path.value)
}
