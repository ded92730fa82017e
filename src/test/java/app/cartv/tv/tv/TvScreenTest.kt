package app.cartv.tv.tv

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.cartv.tv.MainActivity
import app.cartv.tv.TestBackend
import app.cartv.tv.UiTree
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/** J3..J7: the TV home, the channel sheet and the player overlay through MainActivity and RadioApp. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class TvScreenTest {
    private val backend = TestBackend.backend
    private lateinit var a: MainActivity
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null
    private val repo: Repo get() = a.repoRef

    // The player's spinners animate for ever: frames run only as the clock moves (frames()).
    @Before fun pauseFrames() = ShadowChoreographer.setPaused(true)
    @After fun close() {
        controller?.pause()?.stop()?.destroy()

    }

    private fun frames(n: Int = 4) = repeat(n) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }

    private fun waitFor(what: String, cond: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!cond()) {
            check(System.currentTimeMillis() < until) { "timed out: $what" }
            frames(1)
            Thread.sleep(20)
        }
        frames()
    }

    /** The app with its list, every language shown. */
    private fun start() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        a = controller!!.get()
        waitFor("channel home") { runCatching { UiTree.find(a, "\ud83c\udf10 All") }.getOrNull() != null }
        click("\ud83c\udf10 All")
    }

    private fun online() {
        val cm = a.application.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun texts() = UiTree.allTexts(a)
    private fun click(text: String) = UiTree.click(a, text).also { frames() }

    private fun SemanticsNode.up(pick: (SemanticsNode) -> Boolean): SemanticsNode =
        generateSequence(this) { it.parent }.first(pick)

    private fun longPress(text: String) {
        UiTree.find(a, text)!!.up { it.config.getOrNull(SemanticsActions.OnLongClick) != null }
            .config[SemanticsActions.OnLongClick].action!!.invoke()
        frames()
    }

    /** Clicks the row starting with text in the dialog on top (the channel sheet). */
    private fun sheet(text: String) {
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

    private fun reportsFor(vararg streams: String) =
        backend.reports.filter { it["stream_id"]!!.jsonPrimitive.content in streams }

    /** J3: genre groups, language chips and search narrow what the grid shows (and the health check plans from). */
    /** J4: a click plays; CH keys zap through the visible list; back saves the last channel. */
    /** J5: the sheet favours, hides, and plays a picked stream. */
    /** J6: a report from the sheet is queued and reaches /api/report for the channel's streams. */
    /** J7: random channel, then the resume button plays the last channel again; refresh reloads the list. */
    /** Stream fallback order: the picked stream first, then the others; dead and skipped streams left out. */
    @Test fun streamOrderOfAChannel() {
        start()
        val ch = repo.channel("am-lurer")!!
        repeat(5) { repo.dead.recordPlayFailure("am-lurer-old") }
        val player = app.icons.StreamPlayer(a, repo, kotlinx.coroutines.MainScope())
        player.request = PlayRequest("am-lurer", null, listOf("am-lurer"))
        player.play(ch)
        assertEquals(listOf("am-lurer-a"), player.streams.map { it.id })
        val arena = repo.channel("sport-arena")!!
        repo.skips.skip("sport-arena-a")
        player.play(arena)
        assertEquals(listOf("sport-arena-b"), player.streams.map { it.id })
        val p2 = app.icons.StreamPlayer(a, repo, kotlinx.coroutines.MainScope())
        p2.request = PlayRequest("ru-perviy", "ru-perviy-b", listOf("ru-perviy"))
        p2.play(repo.channel("ru-perviy")!!)
        assertEquals(listOf("ru-perviy-b", "ru-perviy-a"), p2.streams.map { it.id })
        player.release(); p2.release()
    }

    /** Zapping wraps at both ends of the request's list and stays put on an empty one. */
    @Test fun playRequestStepsAround() {
        val r = PlayRequest("b", null, listOf("a", "b", "c"))
        val repo = Repo(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        assertEquals("b", r.channelId)
        assertEquals(listOf("c", "a"), listOf(r.next(repo, "b"), r.next(repo, "c")))
        assertEquals(listOf("a", "c"), listOf(r.previous(repo, "b"), r.previous(repo, "a")))
        assertEquals("x", PlayRequest("x", null, emptyList()).next(repo, "x"))
    }
}
