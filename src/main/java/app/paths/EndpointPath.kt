/*
 * Builds a user's remote config path, recomputed on each read; for example, appUserId "u1" gives
 * "/remote_config/u1".
 */
package app.paths

class EndpointPath(@JvmField val appUserId: String) {
    val value: String get() = "/remote_config/$appUserId"
}
