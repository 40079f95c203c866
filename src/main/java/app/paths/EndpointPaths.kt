/*
 * Gives a path's cache segments; for example, appUserId "u1" yields ["remote_config", "u1"].
 */
package app.paths

object EndpointPaths {
    @JvmStatic
    fun cacheSegments(path: EndpointPath, mask: Int): List<String> = listOf("remote_config", path.appUserId)
}
