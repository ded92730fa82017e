package app.cartv.tv

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.cartv.tv.data.LicState
import app.cartv.tv.data.Prefs
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The lock screen and trial banner, the code entry and the support panel: through the screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class LicenceScreensTest {
    private val app = ApplicationProvider.getApplicationContext<CarTvApp>()

    init { TestBackend.backend }

    private fun startWithGraceDays(daysAgo: Long): Activity {
        Prefs(app).graceStart = System.currentTimeMillis() / 1000 - daysAgo * 86_400
        Prefs(app).lang = "en"
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get().also { UiTree.idle() }
    }

    private var controller: ActivityController<MainActivity>? = null

    /** Compose's frame clock is JVM-wide: an activity left running would hold frames the next test waits for. */
    @After fun close() {
        controller?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** Idles the main looper until cond holds (the work runs on the app's own threads). */
    private fun until(activity: Activity, cond: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond(UiTree.allTexts(activity))) {
            check(System.currentTimeMillis() < end) { "timed out: ${UiTree.allTexts(activity)}" }
            Thread.sleep(20); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    /** Clicks the last clickable node showing text (a label may show the same text above it). */
    private fun clickLast(activity: Activity, text: String) {
        UiTree.nodes(activity).filter { text in UiTree.texts(it) }.reversed().firstNotNullOf { n ->
            generateSequence(n) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }
        }.action!!.invoke()
        UiTree.idle()
    }

    @Test fun expiredLicenceShowsTheLockScreen() {
        val activity = startWithGraceDays(15)
        assertEquals(LicState.Expired, app.repoLazy.value.licence.value.state)
        val texts = UiTree.allTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Locked", "Enter your activation code to unlock", "Activate", "Contact support")))
        assertFalse(texts.toString(), "Radio" in texts)
    }

    @Test fun trialBannerOpensCodeEntryAndAWrongCodeIsRefused() {
        val activity = startWithGraceDays(12)
        UiTree.click(activity, "Trial ends in 2 days")
        until(activity) { "Enter activation code" in it }
        until(activity) { t -> t.any { it.startsWith("Device ID: ") && it.length > 15 } }
        // The stand-in offers an update: its button covers none of the code entry's controls.
        until(activity) { "Update downloaded. Install" in it }
        val clickable = UiTree.nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val update = clickable.first { n -> n.children.any { "Update downloaded. Install" in UiTree.texts(it) } }
        assertTrue(clickable.none { it.id != update.id && it.boundsInRoot.overlaps(update.boundsInRoot) })
        // Its dialog's Install postpones the dialog across a restart (the nag time) and takes the user's step.
        val before = app.repoLazy.value.prefs.updateNagAt
        Thread.sleep(2)
        UiTree.clickInMenu("Install")
        assertTrue(app.repoLazy.value.prefs.updateNagAt > before)
        assertTrue(shadowOf(activity).nextStartedActivity != null)
        for (d in "123456") UiTree.click(activity, d.toString())
        clickLast(activity, "Activate")
        until(activity) { "Invalid code" in it }
        // The refused code is cleared, and the licence stays a trial.
        assertEquals(1, UiTree.allTexts(activity).count { it == "6" })
        assertEquals(LicState.Grace, app.repoLazy.value.licence.value.state)
    }

    /** The rail's Support item shows the panel in place of the grid (a screen tall enough for the whole rail); a restored channel is back in the grid. */
    @Test @Config(qualifiers = "w1200dp-h900dp-land") fun supportPanelClearsTheCacheAndUnhidesChannels() {
        val repo = app.repoLazy.value
        repo.hideChannel("am-ararat")
        val junk = File(app.cacheDir, "update/old.apk").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(300_000)) }
        val activity = startWithGraceDays(0)
        UiTree.click(activity, "Support")
        until(activity) { t -> t.any { it.startsWith(" · ") } }
        // The offered update's button takes the user's step (here the installer or its permission).
        until(activity) { "Update ready. Install now" in it }
        UiTree.click(activity, "Update ready. Install now")
        assertTrue(shadowOf(activity).nextStartedActivity != null)
        clickLast(activity, "Clear cache")
        until(activity) { !junk.exists() }
        UiTree.click(activity, "Hidden channels (1)")
        UiTree.click(activity, "Restore")
        assertTrue(repo.hidden.value.isEmpty())
        assertTrue(UiTree.find(activity, "No hidden channels") != null)
        // The restored channel is back in the grid.
        UiTree.click(activity, "All")
        UiTree.click(activity, "\ud83c\udf10 All")
        until(activity) { "Ararat One" in it }
        UiTree.click(activity, "Support")
        UiTree.click(activity, "Log")
        assertTrue(UiTree.find(activity, "Checks in the last hour: 0") != null)
    }
}
