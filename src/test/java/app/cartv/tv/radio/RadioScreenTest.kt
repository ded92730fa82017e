package app.cartv.tv.radio

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.session.MediaSession
import androidx.test.core.app.ApplicationProvider
import app.cartv.tv.CarTvApp
import app.cartv.tv.MainActivity
import app.cartv.tv.TestBackend
import app.cartv.tv.UiTree
import app.cartv.tv.data.Prefs
import app.cartv.tv.data.RadioLogic
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import radio.player.PlayState

/** Browsing and playing radio: the radio mode of the root screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class RadioScreenTest {
    private val app = ApplicationProvider.getApplicationContext<CarTvApp>()
    private val backend = TestBackend.backend

    @Before fun radioMode() {
        Prefs(app).mode = Prefs.MODE_RADIO
        Prefs(app).lang = "en"
    }

    /** Robolectric's network has no capabilities: give it internet, or the player counts as offline. */
    private fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private var controller: ActivityController<MainActivity>? = null
    private val lastActivity get() = controller?.get()

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()

    /**
     * Compose's frame dispatcher outlives the test: an animation still running at the end (the
     * text cursor, a spinner) would leave it waiting for a frame that never comes in the next test.
     */
    @After fun close() {
        controller?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * Runs the main looper (and lets the app's threads work) until cond holds: at most 12 s of the
     * looper's time and ~30 s of real time. Lazy lists compose when measured, so each round lays out.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(1200) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            lastActivity?.let { UiTree.root(it).measureAndLayoutForTest() }
            if (cond()) return
            Thread.sleep(25)
        }
        error("timed out waiting for $what: ${lastActivity?.let(UiTree::allTexts)}")
    }

    private fun Activity.shows(text: String) = UiTree.find(this, text) != null

    private fun longClick(activity: Activity, text: String) {
        var n = UiTree.find(activity, text)
        while (n != null && n.config.getOrNull(SemanticsActions.OnLongClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        UiTree.idle()
    }

    @Test fun countryStationsChipsSearchAndFavourite() {
        val activity = start()
        // No country yet: the picker opens on the stand-in's countries.
        waitFor("countries") { activity.shows("Armenia") }
        UiTree.click(activity, "Armenia")
        waitFor("stations") { activity.shows("Yerevan Jazz") }
        assertTrue(activity.shows("Ararat FM") && activity.shows("Gyumri Voice"))
        // The country chip: the flag, then the code or the name.
        assertTrue(UiTree.allTexts(activity).any { it.startsWith(RadioLogic.flag("AM") + " A") })
        // City chip: Gyumri only.
        UiTree.click(activity, "Gyumri")
        assertFalse(activity.shows("Ararat FM"))
        assertTrue(activity.shows("Gyumri Voice"))
        UiTree.click(activity, "All cities")
        // Long press favours a station; the favourites chip shows it alone.
        longClick(activity, "Yerevan Jazz")
        assertEquals(listOf("r-am-jazz"), Prefs(app).radioFavs.map { it.id })
        UiTree.click(activity, "Favourites")
        assertTrue(activity.shows("Yerevan Jazz"))
        assertFalse(activity.shows("Ararat FM"))
        // Debounced search through the server.
        val field = UiTree.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("nevsky"))
        waitFor("search results") { activity.shows("Nevsky Rock") }
        assertFalse(activity.shows("Yerevan Jazz"))
        // Another country from the chip: its stations show, not the picker again.
        var chip = UiTree.nodes(activity).first { n -> UiTree.texts(n).any { it.startsWith(RadioLogic.flag("AM")) } }
        while (chip.config.getOrNull(SemanticsActions.OnClick) == null) chip = chip.parent!!
        chip.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the picker") { activity.shows("Russia") }
        UiTree.click(activity, "Russia")
        waitFor("Russia's stations") { activity.shows("Радио Волна") }
        assertFalse(activity.shows("Georgia"))
        // The genre chips are the stations' own genres.
        UiTree.click(activity, "rock")
        assertTrue(activity.shows("Nevsky Rock"))
        assertFalse(activity.shows("Радио Волна"))
    }

    @Test fun playFallbackNextPreviousStop() {
        Prefs(app).radioCountry = "AM"
        online()
        val activity = start()
        val player = app.playerLazy.value
        waitFor("stations") { activity.shows("Yerevan Jazz") }
        UiTree.click(activity, "Yerevan Jazz")
        assertEquals("r-am-jazz", player.currentStation?.id)
        // Playing starts the media session service, whose session skips stations.
        val intent = shadowOf(app).nextStartedService
        assertEquals(RadioService::class.java.name, intent.component?.className)
        val service = Robolectric.buildService(RadioService::class.java, intent).create()
        val session = service.get().onGetSession(MediaSession.ControllerInfo.createTestOnlyControllerInfo("t", 0, 0, 0, 0, false, Bundle.EMPTY))!!
        // The first stream 404s: the player goes on to the second.
        waitFor("fallback") { player.player.currentMediaItem?.localConfiguration?.uri.toString().contains("/stream/r-am-jazz") }
        // The controls: next and previous by the browse order (rank).
        UiTree.click(activity, "Next")
        assertEquals("r-am-gyumri", player.currentStation?.id)
        UiTree.click(activity, "Previous")
        UiTree.click(activity, "Previous")
        assertEquals("r-am-ararat", player.currentStation?.id)
        // The session's previous wraps to the last station, whose only stream is gone: reported dead.
        session.player.seekToPrevious()
        assertEquals("r-am-sevan", player.currentStation?.id)
        waitFor("the dead report") { backend.radioReports.any { it["station_id"]?.jsonPrimitive?.content == "r-am-sevan" } }
        assertEquals(PlayState.Failed, player.getPlayState())
        assertTrue(activity.shows("Station is not available"))
        session.player.seekToNext()
        assertEquals("r-am-ararat", player.currentStation?.id)
        session.player.pause()
        service.destroy()
        // Back to the list; the bar's first button plays the paused station, then stops it.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the list") { activity.shows("Play") }
        UiTree.click(activity, "Play")
        assertTrue(player.getPlayState() in setOf(PlayState.Loading, PlayState.Playing))
        UiTree.click(activity, "Stop")
        assertEquals(null, player.currentStation)
        assertEquals(PlayState.Idle, player.getPlayState())
        // A 402 with the kill switch stops the radio.
        player.playStation(player.repo.radio.stations.value!!.first(), emptyList())
        player.repo.onLicenceRequired("""{"disabled":true}""")
        waitFor("the stop") { player.currentStation == null }
    }
}
