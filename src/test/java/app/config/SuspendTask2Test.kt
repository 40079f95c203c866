/*
 * Tests case 4 of SuspendTask2, which turns a map of text, uri, paths and mimeTypes into a chooser
 * Intent that wraps the actual send intent. Files are copied into the share object's cache
 * directory and exposed through a content URI under the app's share_provider authority. The tests
 * cover the text fallback, single files, mime narrowing for several files, and the refusal of
 * paths already inside the cache.
 */
package app.config

import android.content.Intent
import android.net.Uri
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SuspendTask2Test {
    private val app = RuntimeEnvironment.getApplication()
    private val share = p.h3_2(app)

    /**
     * The task is cast to a suspend lambda with a CoroutineScope receiver and invoked within
     * runBlocking's own scope.
     */
    @Suppress("UNCHECKED_CAST")
    private fun run(input: Any?, payload: Any?, case: Int) =
        runBlocking { (SuspendTask2(input, payload, null, case) as suspend CoroutineScope.() -> Any?).invoke(this) }

    /**
     * The chooser carries the real send intent as EXTRA_INTENT, which is unwrapped here.
     */
    private fun chooserFor(vararg arguments: Pair<String, Any?>) =
        (run(share, mapOf(*arguments), 4) as Intent).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!

    private fun file(name: String) = File(app.filesDir, name).apply { writeText(name) }.path

    @Test
    fun case4SharesTextOrFilesThroughTheChooser() {
        // With both text and uri given, the uri becomes EXTRA_TEXT.
        assertEquals("uri", chooserFor("text" to "t", "uri" to "uri").getStringExtra(Intent.EXTRA_TEXT))
        // A single file is sent with ACTION_SEND and the first mime type, copied as a.txt into the
        // share cache and exposed under the share_provider authority.
        val one = chooserFor("paths" to listOf(file("a.txt")), "mimeTypes" to listOf("text/plain", "image/png"))
        assertEquals(Intent.ACTION_SEND to "text/plain", one.action to one.type)
        val copy = one.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://${app.packageName}.flutter.share_provider/share_plus/a.txt", copy.toString())
        assertEquals("a.txt", File(share.o(), "a.txt").readText())
    }

    @Test
    fun case4NarrowsTheMimeTypeOfSeveralFiles() {
        val paths = listOf(file("a.png"), file("b.jpg"), file("c.png"))
        fun type(vararg types: String) = chooserFor("paths" to paths, "mimeTypes" to types.toList()).type
        assertEquals("image/png", type("image/png", "image/png", "image/png"))
        assertEquals("image/*", type("image/png", "image/jpeg", "image/png"))
        assertEquals("*/*", type("image/png", "text/plain", "image/png"))
        assertEquals("*/*", type())
    }

    @Test
    fun case4RefusesFilesInsideTheShareCache() {
        val cached = File(share.o().apply { mkdirs() }, "x.txt").apply { writeText("x") }
        // A path that reaches the cache through ".." is still refused, because the check uses the
        // canonical path shown in the message.
        val error = assertThrows(IOException::class.java) { run(share, mapOf("paths" to listOf(cached.path + "/../x.txt")), 4) }
        assertEquals("Shared file can not be located in '${share.o().canonicalPath}'", error.message)
    }
}
