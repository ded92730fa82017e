package app.cartv.tv

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.cartv.tv.data.LicState
import app.cartv.tv.data.Prefs
import app.icons.SupportPanel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J16 lock and trial banner, J17 code entry, J20 support panel: through the screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class LicenceScreensTest {
    private val app = ApplicationProvider.getApplicationContext<CarTvApp>()

    init { TestBackend.backend }

    private fun startWithGraceDays(daysAgo: Long): Activity {
        Prefs(app).graceStart = System.currentTimeMillis() / 1000 - daysAgo * 86_400
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { UiTree.idle() }
    }

    /** Idles the main looper until cond holds (the work runs on the app's own threads). */
    private fun until(activity: Activity, cond: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond(UiTree.allTexts(activity))) {
            check(System.currentTimeMillis() < end) { "timed out: ${UiTree.allTexts(activity)}" }
            Thread.sleep(20); UiTree.idle()
        }
    }

    /** Clicks the last clickable node showing text (a label may show the same text above it). */
    private fun clickLast(activity: Activity, text: String) {
        UiTree.nodes(activity).filter { text in UiTree.texts(it) }.reversed().firstNotNullOf { n ->
            generateSequence(n) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }
        }.action!!.invoke()
        UiTree.idle()
    }

    @Test fun j16_expiredLicenceShowsTheLockScreen() {
        val activity = startWithGraceDays(15)
        assertEquals(LicState.Expired, app.repoLazy.value.licence.value.state)
        val texts = UiTree.allTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Locked", "Enter the PIN to unlock", "Activate", "Contact support")))
        assertFalse(texts.toString(), "Radio" in texts)
    }

    @Test fun j16_j17_trialBannerOpensCodeEntryAndAWrongCodeIsRefused() {
        val activity = startWithGraceDays(12)
        UiTree.click(activity, "Trial ends in 2 days")
        assertTrue(UiTree.find(activity, "Enter activation code") != null)
        until(activity) { t -> t.any { it.startsWith("Device ID: ") && it.length > 15 } }
        for (d in "123456") UiTree.click(activity, d.toString())
        clickLast(activity, "Activate")
        until(activity) { "Invalid code" in it }
        // The refused code is cleared, and the licence stays a trial.
        assertEquals(1, UiTree.allTexts(activity).count { it == "6" })
        assertEquals(LicState.Grace, app.repoLazy.value.licence.value.state)
    }

    @Test fun j20_supportPanelClearsTheCacheAndUnhidesChannels() {
        val repo = app.repoLazy.value
        repo.hideChannel("ch-x")
        val junk = File(app.cacheDir, "update/old.apk").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(300_000)) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SupportPanel(repo, Modifier) }
        until(activity) { t -> t.any { it.startsWith(" · ") } }
        clickLast(activity, "Clear cache")
        until(activity) { !junk.exists() }
        UiTree.click(activity, "Hidden channels (1)")
        UiTree.click(activity, "Restore")
        assertTrue(repo.hidden.value.isEmpty())
        assertTrue(UiTree.find(activity, "No hidden channels") != null)
        UiTree.click(activity, "Log")
        assertTrue(UiTree.find(activity, "Checks in the last hour: 0") != null)
    }
}
