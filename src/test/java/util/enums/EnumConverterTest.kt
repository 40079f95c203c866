package util.enums

import codec.ValueEncoder
import errors.NotSupportedError
import java.util.concurrent.TimeUnit
import org.junit.Assert.*
import org.junit.Test
import store.ReplacementMode

class EnumConverterTest {
    private val units = NamedEnumConverter("TimeUnit", TimeUnit.SECONDS) { (it as Enum<*>).name.lowercase() }
    private val encoder = object : ValueEncoder {}

    private fun read(converter: EnumConverter, name: String) = converter.read { name }

    @Test fun storeModesDecodeByNameElseTheirDefault() {
        assertEquals(ReplacementMode.THIRD, read(StoreModeConverter.INSTANCE, "THIRD"))
        assertEquals(ReplacementMode.FIFTH, read(StoreModeConverter.INSTANCE, "third"))
        assertEquals(ReplacementMode.SECOND, read(AltStoreModeConverter.INSTANCE, "second"))
        assertEquals(ReplacementMode.FOURTH, read(AltStoreModeConverter.INSTANCE, "SECOND"))
    }

    @Test fun anyEnumDecodesByKeyElseItsDefault() {
        assertEquals(TimeUnit.DAYS, read(units, "days"))
        assertEquals(TimeUnit.SECONDS, read(units, "DAYS"))
    }

    @Test fun writingIsRefused() {
        assertThrows(NotSupportedError::class.java) { StoreModeConverter.INSTANCE.write(encoder, ReplacementMode.FIRST) }
        assertThrows(NotSupportedError::class.java) { units.write(encoder, TimeUnit.DAYS) }
        assertThrows(NullPointerException::class.java) { StoreModeConverter.INSTANCE.write(encoder, null) }
    }
}
