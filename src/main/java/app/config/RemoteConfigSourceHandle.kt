/*
 * Bundles a purpose and source; the private token still affects equality.
 */
package app.config

internal data class RemoteConfigSourceHandle(
    val purpose: RemoteConfigPurpose,
    val source: RemoteConfigSource,
    private val token: Int
)
