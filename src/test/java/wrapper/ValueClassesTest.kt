/*
 * Checks that the value classes compare, hash and print by their fields. A field difference breaks
 * equality, and the wrappers print under their own names.
 */
package wrapper

import app.config.RemoteConfigPurpose
import app.config.RemoteConfigSource
import app.config.RemoteConfigSourceHandle
import app.core.Failed
import app.core.UiConfigPart
import app.uiconfig.UiConfigFound
import font.DownloadableFontInfo
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.*
import org.junit.Test
import style.FontStyle

class ValueClassesTest {
    @Test fun valuesCompareAndPrintByTheirFields() {
        assertEquals(StringHolder("a"), StringHolder("a"))
        // The hash and the printed form are those of the wrapped string itself.
        assertEquals("a".hashCode() to "a", StringHolder("a").let { it.hashCode() to it.toString() })
        // The holder has the same hash as "a", but it is still not equal to the bare string.
        assertNotEquals(StringHolder("a"), "a")
        val font = DownloadableFontInfo("u", "m", "f", 400, FontStyle.ITALIC)
        // Weight takes part in equality, so 400 against 700 makes the two fonts differ.
        assertNotEquals(font, font.copy(weight = 700))
        assertEquals("Failed(failureReason=null, message=m)", Failed(null, "m").toString())
        val purpose = object : RemoteConfigPurpose {}
        val source = object : RemoteConfigSource {}
        // Only the integer differs, and that alone breaks equality.
        assertNotEquals(RemoteConfigSourceHandle(purpose, source, 1), RemoteConfigSourceHandle(purpose, source, 2))
        val part = UiConfigPart(JsonPrimitive(1))
        // `UiConfigFound` prints under the name "Found".
        assertEquals("Found(uiConfig=$part)", UiConfigFound(part).toString())
    }
}
