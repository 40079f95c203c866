/*
 * Returns a new map with the receiver set under KEY, replacing any earlier set there. Other keys
 * pass through unchanged.
 */
package app.config

import kotlin.coroutines.Continuation

/** Stores the class names of the app's widget providers in the widget preferences. */
class ProviderSetUpdate(
    val receivers: Set<String>,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (Map<String, Set<String>>) -> Map<String, Set<String>> {
    override suspend fun invoke(data: Map<String, Set<String>>) = data + (KEY to receivers)

    companion object {
        const val KEY = "list::Providers"
    }
}
