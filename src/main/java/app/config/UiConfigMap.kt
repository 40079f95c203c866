/*
 * Items stay as raw JSON elements for later decoding, and a payload without items decodes to an
 * empty map.
 */
package app.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** One remote config topic: its items by name. */
@Serializable
data class UiConfigMap(
    val items: Map<String, JsonElement> = emptyMap(),
) {
    fun containsKey(key: String): Boolean = items.containsKey(key)
}
