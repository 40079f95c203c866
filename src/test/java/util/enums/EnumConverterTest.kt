/*
 * `EnumConverter` subclasses are used as `KSerializer`s through `Json`. Decoding matches the JSON
 * string against each constant's key with an exact, case-sensitive comparison. Any miss yields the
 * converter's default instead of an error. Encoding any value throws.
 */
package util.enums

import java.util.concurrent.TimeUnit
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.*
import org.junit.Test
import store.ReplacementMode

class EnumConverterTest {
    /**
     * Keys here are the lowercase constant names, and `SECONDS` is the default. So "days" gives
     * `DAYS`, while "DAYS" matches nothing and gives `SECONDS`.
     */
    private val units = NamedEnumConverter("TimeUnit", TimeUnit.SECONDS) { (it as Enum<*>).name.lowercase() }

    @Suppress("UNCHECKED_CAST")
    private fun read(converter: EnumConverter, name: String) = Json.decodeFromString(converter as KSerializer<Any?>, "\"$name\"")

    @Suppress("UNCHECKED_CAST")
    private fun write(converter: EnumConverter, value: Any?) = Json.encodeToString(converter as KSerializer<Any?>, value)

    @Test fun storeModesDecodeByNameElseTheirDefault() {
        assertEquals(ReplacementMode.THIRD, read(StoreModeConverter.INSTANCE, "THIRD"))
        // Matching is case-sensitive, so "third" misses and falls back to this converter's
        // default, `FIFTH`.
        assertEquals(ReplacementMode.FIFTH, read(StoreModeConverter.INSTANCE, "third"))
        assertEquals(ReplacementMode.SECOND, read(AltStoreModeConverter.INSTANCE, "second"))
        // The alternate converter's keys are lowercase, so the uppercase "SECOND" misses and gives
        // its default, `FOURTH`.
        assertEquals(ReplacementMode.FOURTH, read(AltStoreModeConverter.INSTANCE, "SECOND"))
    }

    @Test fun anyEnumDecodesByKeyElseItsDefault() {
        assertEquals(TimeUnit.DAYS, read(units, "days"))
        assertEquals(TimeUnit.SECONDS, read(units, "DAYS"))
    }

    @Test fun writingIsRefused() {
        assertThrows(NotImplementedError::class.java) { write(StoreModeConverter.INSTANCE, ReplacementMode.FIRST) }
        assertThrows(NotImplementedError::class.java) { write(units, TimeUnit.DAYS) }
        // A null value fails with `NullPointerException` before any refusal to encode is reached.
        assertThrows(NullPointerException::class.java) { write(StoreModeConverter.INSTANCE, null) }
    }
}
