package app.cartv.tv.movies

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.cartv.tv.CarTvApp
import app.cartv.tv.MainActivity
import app.cartv.tv.R
import app.cartv.tv.TestBackend
import app.cartv.tv.UiTree
import app.cartv.tv.data.Prefs
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** The movies mode through MainActivity -> RadioApp -> MoviesScreen (JUnit runs each subclass in its own JVM). */
@RunWith(RobolectricTestRunner::class)
// Tall enough that the home list shows the search results below continue watching and watch now.
@Config(qualifiers = "w960dp-h1600dp")
abstract class MoviesScreenBase {
    protected val app = ApplicationProvider.getApplicationContext<CarTvApp>()
    protected val backend = TestBackend.backend
    protected lateinit var activity: MainActivity
    private var controller: ActivityController<MainActivity>? = null

    // The mic's pulse animates for ever: frames run only as the looper's clock moves (frames()).
    @Before fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After fun close() {
        backend.moviesGranted = false
        controller?.pause()?.stop()?.destroy()
        frames()
    }

    protected fun frames(n: Int = 4) = repeat(n) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }

    /** Starts in movies mode behind the gate; the grant reaches the app through its own hello. */
    protected fun unlockedMovies(lang: String = "en") {
        Prefs(app).mode = Prefs.MODE_MOVIES
        // The audio track follows the UI language until one is picked: English by default.
        Prefs(app).lang = lang
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller!!.get()
        frames()
        assertTrue(texts().contains(activity.getString(R.string.lock_title)))
        backend.moviesGranted = true
        runBlocking { app.repoLazy.value.refreshToken() }
        waitFor(activity.getString(R.string.howto_title))
    }

    protected fun texts() = UiTree.allTexts(activity)

    protected fun fieldText() = UiTree.nodes(activity).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /** Runs the looper in 100 ms steps (the job poll is every 3 s) until cond holds, ~30 s at most. */
    protected fun waitUntil(what: String, cond: () -> Boolean) {
        repeat(1500) {
            if (cond()) return
            repeat(5) { frames(1) }
            Thread.sleep(20)
        }
        error("timed out: $what: ${texts()}")
    }

    protected fun waitFor(text: String) = waitUntil("'$text'") { text in texts() }

    protected fun click(text: String, last: Boolean = false) {
        val found = UiTree.nodes(activity).filter { text in UiTree.texts(it) }
        var n = (if (last) found.lastOrNull() else found.firstOrNull()) ?: error("'$text' not on screen: ${texts()}")
        while (n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent ?: error("'$text' is not clickable")
        n.config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }

    protected fun clickWhen(text: String) { waitFor(text); click(text) }

    protected fun type(text: String) {
        val field = UiTree.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        frames()
    }
}
