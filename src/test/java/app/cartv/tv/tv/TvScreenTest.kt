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

class TvScreenTest : TvScreenBase() {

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
