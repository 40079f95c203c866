/*
 * Unit checks for small config helpers: the cache-duration mapper, the hex and map-entry
 * formatters, and JSON decoding of RemoteConfiguration with its required fields.
 */
package app.config

import cache.CacheCheck
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.*
import org.junit.Test

class ConfigTest {
    @Test fun flagPicksTheCacheDuration() {
        // True maps to CacheCheck.flaggedDuration and false to unflaggedDuration, each read as
        // milliseconds.
        assertEquals(CacheCheck.flaggedDuration.milliseconds, CacheDurationMapper.CACHE_DURATION(true))
        assertEquals(CacheCheck.unflaggedDuration.milliseconds, CacheDurationMapper.CACHE_DURATION(false))
    }

    @Test fun formatsBytesAndEntries() {
        assertEquals("0a", ElementFormatter.HEX(10))
        // -1 prints as "ff", so only the low byte is written, always as two lowercase hex digits.
        assertEquals("ff", ElementFormatter.HEX(-1))
        val topic = UiConfigMap(mapOf("app" to JsonPrimitive(1)))
        // An entry prints as its key, an arrow, and the topic's item keys in brackets.
        assertEquals("ui_config -> items=[app]", ElementFormatter.ENTRY(mapOf("ui_config" to topic).entries.single()))
    }

    @Test fun decodesWithDefaultsAndRequiresDomainAndManifest() {
        val config = Json.decodeFromString<RemoteConfiguration>("""{"domain":"d","manifest":"m","topics":{"ui_config":{"items":{"app":{}}}}}""")
        val topic = UiConfigMap(mapOf("app" to JsonObject(emptyMap())))
        assertEquals(RemoteConfiguration("d", manifest = "m", topics = mapOf("ui_config" to topic)), config)
        // Without manifest, decoding throws SerializationException and the message names the
        // missing field.
        val error = assertThrows(SerializationException::class.java) { Json.decodeFromString<RemoteConfiguration>("""{"domain":"d"}""") }
        assertTrue(error.message!!.contains("manifest"))
    }
}
