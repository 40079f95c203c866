/*
 * Robolectric tests that drive the home-screen widget providers through a real update broadcast
 * and then read back the rendered views. `show` rewrites the shared widget preferences, binds each
 * widget id the first time it is seen, sends `ACTION_APPWIDGET_UPDATE` and returns the view that
 * the shadow `AppWidgetManager` holds for the first id. `text`, `pixel` and `fallback` turn that
 * view into comparable values. `tap` clicks the background and returns the activity intent it
 * started. Preference keys carry a size suffix such as `_2x2`, and the tests check that each
 * provider reads only its own size.
 */
package com.lorsavik.zeka

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import es.antonborri.home_widget.HomeWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class WidgetProvidersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    /**
     * This is the same preferences file that `HomeWidgetProvider` reads. The mode 0 is
     * `MODE_PRIVATE`.
     */
    private val prefs = app.getSharedPreferences(HomeWidgetProvider.PREFERENCES, 0)
    /**
     * Widget ids already bound to a provider in this test instance. JUnit builds a new instance
     * per test, so this set starts empty for every test.
     */
    private val bound = HashSet<Int>()

    /**
     * Writes a 2x2 PNG whose top-left pixel is `color` and whose other pixels stay black. It
     * returns the file path that is stored in the preferences. The `Color` constants are opaque,
     * so `Color.RED` (0xFFFF0000) still reads back as `Color.RED` after the RGB round trip.
     */
    private fun image(color: Int) = File.createTempFile("img", ".png").apply {
        ImageIO.write(BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, color) }, "png", this)
    }.path

    private fun show(provider: AppWidgetProvider, data: Map<String, String>, vararg ids: Int): View {
        // Clears the file before writing, so keys from an earlier `show` in the same test cannot
        // leak into this update. `commit` is synchronous, so the values are in place before the
        // broadcast is sent.
        prefs.edit().clear().apply { data.forEach { (k, v) -> putString(k, v) } }.commit()
        // `bound.add` is true only for an id not seen before. That means `bindAppWidgetId` runs
        // once per id even when a test shows the same widget twice.
        ids.filter { bound.add(it) }.forEach { shadowOf(manager).bindAppWidgetId(it, ComponentName(app, provider.javaClass)) }
        // `AppWidgetProvider.onReceive` turns this action and its id array into an `onUpdate` call
        // for those ids.
        provider.onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        // Only the first id's view is returned, even when several ids were updated.
        return shadowOf(manager).getViewFor(ids[0])
    }

    /**
     * Returns a pair of shown text and visibility. The `!!` fails the test if the layout lacks
     * that view.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.let { it.text.toString() to it.visibility }

    /**
     * Gives null when the `ImageView` has no drawable. A drawable that is not a `BitmapDrawable`
     * throws `ClassCastException` here.
     */
    private fun View.pixel(id: Int) = (findViewById<ImageView>(id)!!.drawable as BitmapDrawable?)?.bitmap?.getPixel(0, 0)

    /**
     * The expected colour of a fallback: the top-left pixel of the drawable resource, decoded the
     * same way the widget's image would be.
     */
    private fun fallback(drawable: Int) = BitmapFactory.decodeResource(app.resources, drawable).getPixel(0, 0)

    /**
     * `performClick` fires the click action wired onto the background. `nextStartedActivity` then
     * pops the intent that Robolectric recorded, or gives null if nothing started.
     */
    private fun tap(view: View) = view.findViewById<View>(R.id.widget_background)!!.performClick().let { shadowOf(app).nextStartedActivity }

    @Test
    fun leagueWidgetShowsItsDataAndOpensTheLeagueTarget() {
        // The `_4x2` title is a key for another size. The assertions show that the 2x2 widget
        // ignores it.
        val view = show(LeagueWidget2x2(), mapOf("LEAGUE_background_path_2x2" to image(Color.RED), "LEAGUE_type_icon_path_2x2" to image(Color.GREEN),
            "LEAGUE_title_2x2" to "Gold", "LEAGUE_description_2x2" to "3rd", "LEAGUE_title_4x2" to "other size"), 1)
        assertEquals(Color.RED, view.pixel(R.id.widget_background))
        assertEquals(Color.GREEN, view.pixel(R.id.widget_type_icon))
        assertEquals("Gold" to View.VISIBLE, view.text(R.id.widget_title))
        assertEquals("3rd" to View.VISIBLE, view.text(R.id.widget_description))
        val opened = tap(view)
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("LEAGUE", opened.getStringExtra("widget_target"))
    }

    @Test
    fun leagueWidgetWithoutDataShowsTheFallbackAndClearsEarlierData() {
        val provider = LeagueWidget4x2()
        // The first update fills the 4x2 keys. The second update, which carries only a 2x2 key,
        // must leave this widget with no data at all.
        show(provider, mapOf("LEAGUE_title_4x2" to "Gold", "LEAGUE_type_icon_path_4x2" to image(Color.GREEN), "LEAGUE_description_4x2" to ""), 2)
        val view = show(provider, mapOf("LEAGUE_title_2x2" to "other size"), 2)
        // With no data left, the background reverts to the layout's fallback, the icon is cleared,
        // and the description is hidden rather than just emptied.
        assertEquals(fallback(R.drawable.x4x2_league_fallback_asset), view.pixel(R.id.widget_background))
        assertNull(view.pixel(R.id.widget_type_icon))
        assertEquals("" to View.VISIBLE, view.text(R.id.widget_title))
        assertEquals("" to View.GONE, view.text(R.id.widget_description))
    }

    @Test
    fun oneValueIsEnoughAndAFileThatDoesNotDecodeLeavesTheLayoutImage() {
        // With invalid data disallowed, Robolectric's `BitmapFactory` returns null for bytes that
        // are not an image, instead of a placeholder bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val text = File.createTempFile("not", ".png").apply { writeText("not an image") }.path
        val view = show(LeagueWidget2x2(), mapOf("LEAGUE_background_path_2x2" to text), 3)
        // The undecodable background keeps the fallback image. Because one key was present, the
        // description stays `VISIBLE` (empty) instead of `GONE` as in the no-data tests.
        assertEquals(fallback(R.drawable.x2x2_league_fallback_asset), view.pixel(R.id.widget_background))
        assertEquals("" to View.VISIBLE, view.text(R.id.widget_description))
    }

    @Test
    fun eachWidgetIdGetsItsOwnPendingIntent() {
        // One broadcast carries two ids, so the provider must build one click intent per id.
        show(StreakWidget2x2(), emptyMap(), 7, 8)
        // `FLAG_NO_CREATE` makes `getActivity` return null unless a matching `PendingIntent`
        // already exists. The widget id is used as the request code. Extras are not part of the
        // match, so a bare intent to `MainActivity` finds them.
        val flags = PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        val intent = Intent(app, MainActivity::class.java)
        assertNotNull(PendingIntent.getActivity(app, 7, intent, flags))
        assertNotNull(PendingIntent.getActivity(app, 8, intent, flags))
        // Id 9 was never updated, so no `PendingIntent` exists for it.
        assertNull(PendingIntent.getActivity(app, 9, intent, flags))
    }

    @Test
    fun streakWidgetShowsTheEmotionIconAndOpensTheStreakTarget() {
        val view = show(StreakWidget4x2(), mapOf("STREAK_emotion_icon_path_4x2" to image(Color.BLUE), "STREAK_title_4x2" to "5 days"), 4)
        assertEquals(Color.BLUE, view.pixel(R.id.widget_emotion_icon))
        assertEquals("5 days" to View.VISIBLE, view.text(R.id.widget_title))
        assertEquals("STREAK", tap(view).getStringExtra("widget_target"))
    }

    @Test
    fun streakWidgetWithoutDataClearsTheEmotionIcon() {
        val provider = StreakWidget2x2()
        show(provider, mapOf("STREAK_emotion_icon_path_2x2" to image(Color.BLUE)), 5)
        // The second update with an empty map must clear the emotion icon that the first update
        // set.
        val view = show(provider, emptyMap(), 5)
        assertNull(view.pixel(R.id.widget_emotion_icon))
        assertEquals(fallback(R.drawable.x2x2_streak_fallback_asset), view.pixel(R.id.widget_background))
        assertEquals("" to View.GONE, view.text(R.id.widget_description))
    }
}
