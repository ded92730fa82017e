package app.cartv.tv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.cartv.tv.data.Prefs
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * The start, the UI language and the mode switch: through MainActivity and the root screen RadioApp. The
 * app talks to whatever runs at cartv.base; nothing here depends on its answers.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Config(qualifiers = "w960dp-h540dp-land")
class RootScreenTest {
    private val app = ApplicationProvider.getApplicationContext<CarTvApp>()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { UiTree.idle() }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun startShowsThemeModeTabsAndSavedLanguage() {
        Prefs(app).lang = "hy"
        val activity = start().get()
        // attachBaseContext applied the saved language.
        assertEquals("hy", activity.resources.configuration.locales[0].language)
        // The mode tabs, all labelled on a wide screen, in the saved language.
        val texts = UiTree.allTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("TV", "Ռադիո", "Ֆիլմեր")))
        // The theme's background fills the screen (ScreenTheme's surface).
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        assertEquals(0xFF0E1116.toInt(), bitmap.getPixel(root.width / 2, root.height - 5))
        // The bars go after 25 s in the foreground.
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS)
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION != 0)
    }

    /** A language picked from the menu is saved, and the recreated activity shows the UI in it. */
    @Test fun languageFromTheMenuAppliesOnRecreate() {
        val controller = start()
        val steps = listOf(Triple("РУ", "EN", "Radio"), Triple("EN", "HY", "Ռադիո"), Triple("ՀԱՅ", "PT", "Rádio"), Triple("PT", "RU", "Радио"))
        for ((shown, pick, radio) in steps) {
            // The menu animates: while it is open, frames run only as the looper's clock moves.
            ShadowChoreographer.setPaused(true)
            UiTree.click(controller.get(), "\uD83C\uDF10 $shown")
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            UiTree.clickInMenu(pick)
            assertEquals(pick.lowercase(), Prefs(app).lang)
            // The menu's recreate() reaches the controller through the looper; the new window needs frames.
            ShadowChoreographer.setPaused(false)
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            assertEquals(pick.lowercase(), controller.get().resources.configuration.locales[0].language)
            assertTrue(UiTree.allTexts(controller.get()).toString(), UiTree.find(controller.get(), radio) != null)
        }
    }

    @Test fun modeSwitchIsRemembered() {
        Prefs(app).lang = "en"
        val controller = start()
        assertEquals(Prefs.MODE_TV, Prefs(app).mode)
        UiTree.click(controller.get(), "Radio")
        assertEquals(Prefs.MODE_RADIO, Prefs(app).mode)
        UiTree.click(controller.get(), "Movies")
        assertEquals(Prefs.MODE_MOVIES, Prefs(app).mode)
        // On a narrow screen only the selected tab shows its label: the new activity starts in movies.
        RuntimeEnvironment.setQualifiers("w400dp-h700dp-port")
        controller.recreate()
        UiTree.idle()
        val texts = UiTree.allTexts(controller.get())
        assertTrue(texts.toString(), "Movies" in texts)
        assertFalse(texts.toString(), "TV" in texts || "Radio" in texts)
    }
}
