package app.cartv.tv

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.cartv.tv.data.Prefs
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Ignore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper

/** J13 search, J14 voice search, J15 releases, episodes, jobs and playback: MainActivity -> RadioApp -> playerScreen. */
@Ignore("Open: after the unlock the movies home's LazyColumn lays out at 0x0 under Robolectric (see the report)")
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class MoviesScreenTest {
    private val app = ApplicationProvider.getApplicationContext<CarTvApp>()
    private val backend = TestBackend.backend

    @After fun lock() { backend.moviesGranted = false }

    /** Starts in movies mode behind the gate; the grant reaches the app through its own hello. */
    private fun unlockedMovies(): Activity {
        Prefs(app).mode = Prefs.MODE_MOVIES
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        step()
        assertTrue(UiTree.allTexts(activity).contains("Locked"))
        backend.moviesGranted = true
        runBlocking { app.repoLazy.value.refreshToken() }
        waitFor(activity, "How to find a movie")
        return activity
    }

    // The mic's pulse animates for ever, so the looper runs for a time rather than until idle.
    private fun step(ms: Long = 200) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    private fun click(activity: Activity, text: String, last: Boolean = false) {
        val found = UiTree.nodes(activity).filter { text in UiTree.texts(it) }
        var n = (if (last) found.lastOrNull() else found.firstOrNull()) ?: error("'$text' not on screen: ${UiTree.allTexts(activity)}")
        while (n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent ?: error("'$text' is not clickable")
        n.config[SemanticsActions.OnClick].action!!.invoke()
        step()
    }

    /** Runs the main looper (1 s steps; the job poll is every 3 s) until text shows. */
    private fun waitFor(activity: Activity, text: String) {
        repeat(120) {
            if (UiTree.find(activity, text) != null) return
            step(1000)
            Thread.sleep(20)
        }
        error("'$text' not on screen: ${UiTree.allTexts(activity)}")
    }

    private fun clickWhen(activity: Activity, text: String) { waitFor(activity, text); click(activity, text) }

    private fun type(activity: Activity, text: String) {
        val field = UiTree.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        step()
    }

    @Test fun j13_textSearchSuggestionsLoadMoreAndAudio() {
        val a = unlockedMovies()
        // Example chip: nothing found for it here.
        click(a, "The Matrix")
        waitFor(a, "Nothing found")
        // A title with no release: suggestion chips, whose query is searched.
        type(a, "Mountain")
        click(a, "Search")
        clickWhen(a, "Mountain Road 2018")
        waitFor(a, "Nothing found")
        // Releases with the audio track (en) first, two a page, then the next page.
        type(a, "Northern Lights")
        click(a, "Search")
        waitFor(a, "Northern Lights (2019) 1080p")
        val texts = UiTree.allTexts(a)
        assertTrue(texts.indexOf("Northern Lights (2019) 2160p HDR") in 0 until texts.indexOf("+1"))
        assertTrue("Northern Lights (2019) 720p" !in texts)
        click(a, "+1")
        waitFor(a, "Northern Lights (2019) 720p")
        assertTrue("+1" !in UiTree.allTexts(a))
    }

    @Test fun j14_voiceSearchRecordsUploadsAndSearches() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // One second of speech, then silence: the recorder stops on the silence.
        var reads = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(a: ShortArray, off: Int, n: Int, blocking: Boolean): Int {
                val loud = reads++ < 10
                for (i in off until off + n) a[i] = if (loud) (if (i % 2 == 0) 3000 else -3000).toShort() else 0
                return n
            }
        })
        val a = unlockedMovies()
        click(a, "\uD83C\uDFA4")
        // The stand-in recognises the WAV as the first release's title, which is then searched.
        waitFor(a, "Northern Lights (2019) 1080p")
        assertTrue(UiTree.allTexts(a).contains("Northern Lights"))
        ShadowAudioRecord.clearSource()
    }

    @Test fun j15_seriesEpisodeJobPlayCancelAndWatchNow() {
        val a = unlockedMovies()
        type(a, "Harbor Street")
        click(a, "Search")
        clickWhen(a, "Harbor Street (2016) Seasons 1-2")
        clickWhen(a, "Season 2")
        clickWhen(a, "Episode S02E02")
        // The job card follows the job: queued, preparing, then playable.
        waitFor(a, "Harbor Street S02E02")
        waitFor(a, "In queue: #2")
        waitFor(a, "Ready to watch")
        click(a, "Play")
        assertTrue(app.repoLazy.value.playbackActive.value)
        click(a, "Back")
        assertTrue(!app.repoLazy.value.playbackActive.value)
        click(a, "Cancel")
        waitFor(a, "How to find a movie")
        assertEquals(emptySet<String>(), Prefs(app).pendingCancels)
        // Watch now: join the running job; it plays from its saved position (Resume.at).
        assertEquals(2, UiTree.allTexts(a).count { it == "Silent Harbor (2021)" }) // continue watching, watch now
        click(a, "Silent Harbor (2021)", last = true)
        repeat(60) { if (!app.repoLazy.value.playbackActive.value) { step(1000); Thread.sleep(20) } }
        assertTrue(app.repoLazy.value.playbackActive.value)
    }
}
