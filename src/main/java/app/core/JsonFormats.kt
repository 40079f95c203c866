/*
 * Provides one shared codec whose Json ignores unknown keys, so payloads with extra fields still
 * decode into the known classes. Both methods pass straight through to that Json.
 */
package app.core

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

object JsonFormats {
    @JvmField
    val json = Codec(Json { ignoreUnknownKeys = true })

    class Codec(private val json: Json) {
        fun <T> decodeFromTree(deserializer: DeserializationStrategy<T>, tree: JsonElement): T =
            json.decodeFromJsonElement(deserializer, tree)

        fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, text: String): T =
            json.decodeFromString(deserializer, text)
    }
}
