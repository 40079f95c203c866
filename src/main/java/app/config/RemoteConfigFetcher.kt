/*
 * Runs the blocking server read on the IO dispatcher, so the calling dispatcher is not blocked
 * while the blob downloads.
 */
package app.config

import backend.RemoteConfigServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetches remote config blobs by name. */
open class RemoteConfigFetcher(private val server: RemoteConfigServer) {
    open suspend fun fetch(request: RemoteConfigRequest, name: String): ByteArray =
        withContext(Dispatchers.IO) { server.blob(request.baseUrl, name) }
}
