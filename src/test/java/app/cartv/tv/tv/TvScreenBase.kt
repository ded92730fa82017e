package app.cartv.tv.tv

import android.app.Activity
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.cartv.tv.MainActivity
import app.cartv.tv.TestBackend
import app.cartv.tv.UiTree
import app.cartv.tv.data.Prefs
import app.cartv.tv.data.Repo
import app.icons.PlayRequest
import app.icons.channelId
import app.icons.next
import app.icons.play
import app.icons.release
import app.icons.previous
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The TV screens through MainActivity and RadioApp: what the job tests share (JUnit runs each subclass in its own JVM). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
abstract class TvScreenBase {
    protected val backend = TestBackend.backend
    protected lateinit var activity: MainActivity
    protected var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null
    protected val repo: Repo get() = activity.repoRef

    // The player's spinners animate for ever: frames run only as the clock moves (frames()).
    @Before fun pauseFrames() = ShadowChoreographer.setPaused(true)
    @After fun close() {
        controller?.pause()?.stop()?.destroy()

    }

    protected fun frames(n: Int = 4) = repeat(n) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }

    /** Runs the main looper until cond holds, stepMs of its clock at a time (the player's threads time their retries by that clock too). */
    protected fun waitFor(what: String, stepMs: Long = 20, cond: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!cond()) {
            check(System.currentTimeMillis() < until) { "timed out: $what" }
            ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        frames()
    }

    /** The app with its list, every language shown. */
    protected fun start() {
        Prefs(ApplicationProvider.getApplicationContext()).lang = "en"
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller!!.get()
        waitFor("channel home") { runCatching { UiTree.find(activity, "\ud83c\udf10 All") }.getOrNull() != null }
        click("\ud83c\udf10 All")
    }

    /** Marks the network online (Robolectric's default network lacks NET_CAPABILITY_INTERNET, so Repo.isOnline is false). */
    protected fun online() {
        val cm = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSystemService(android.net.ConnectivityManager::class.java)!!
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The texts on screen after a layout pass (lazy lists and BoxWithConstraints compose their content when measured). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    protected fun nodes() = UiTree.root(activity).measureAndLayoutForTest().let { UiTree.nodes(activity) }
    protected fun texts() = nodes().flatMap(UiTree::texts)
    protected fun click(text: String) = UiTree.click(activity, text).also { frames() }

    protected fun SemanticsNode.up(pick: (SemanticsNode) -> Boolean): SemanticsNode =
        generateSequence(this) { it.parent }.first(pick)

    protected fun longPress(text: String) {
        UiTree.find(activity, text)!!.up { it.config.getOrNull(SemanticsActions.OnLongClick) != null }
            .config[SemanticsActions.OnLongClick].action!!.invoke()
        frames()
    }

    /** Clicks the row starting with text in the dialog on top (the channel sheet). */
    protected fun sheet(text: String) {
        val dialog = ShadowDialog.getLatestDialog() ?: error("no sheet")
        fun find(v: android.view.View): androidx.compose.ui.platform.ViewRootForTest? = when (v) {
            is androidx.compose.ui.platform.ViewRootForTest -> v
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val nodes = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { nodes += n; n.children.forEach(::walk) }
        walk(find(dialog.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        nodes.first { n -> UiTree.texts(n).any { it.startsWith(text) } }
            .up { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }

    protected fun reportsFor(vararg streams: String) =
        backend.reports.filter { it["stream_id"]!!.jsonPrimitive.content in streams }

}
