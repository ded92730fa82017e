/*
 * Exercises the channel sheet from the list: a held OK or a long press opens it as a dialog,
 * sheet() clicks its rows, and the repo's favourites, hidden set and playback state show each
 * row's effect. Each step ends with frames() so the UI settles before the next lookup.
 */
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

class TvSheetTest : TvScreenBase() {

    /** A held OK opens the sheet (nothing plays); the sheet favours, hides, and plays a picked stream. */
    @Test fun channelSheet() {
        start()
        // Holding OK must open the sheet instead of playing, so playbackActive stays false.
        holdOk("Ararat One")
        assertFalse(repo.playbackActive.value)
        sheet("Add to favourites")
        assertEquals(setOf("am-ararat"), repo.favorites.value)
        longPress("World News 24")
        sheet("Hide channel")
        // Hiding both records the id and drops it from the visible ids.
        assertTrue("world-news" in repo.hidden.value && "world-news" !in repo.visibleIds)
        longPress("Sport Arena")
        sheet("Streams")
        // After "Streams", sheet() again reads the latest dialog and clicks the row starting with
        // "Stream 2", which plays that stream.
        sheet("Stream 2")
        assertTrue(repo.playbackActive.value && texts().contains("Sport Arena"))
    }

    /** Focuses the tile showing text and holds OK past the long-press timeout, as a remote repeats it. */
    private fun holdOk(text: String) {
        // Focus goes to the nearest ancestor with a RequestFocus action, so the key events reach
        // that tile.
        UiTree.find(activity, text)!!.up { it.config.getOrNull(SemanticsActions.RequestFocus) != null }
            .config[SemanticsActions.RequestFocus].action!!.invoke()
        frames()
        val t = android.os.SystemClock.uptimeMillis()
        activity.dispatchKeyEvent(KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0))
        // A second ACTION_DOWN with repeat count 1, timed 600 ms after the first, is the repeat a
        // held key sends; the ACTION_UP at 700 ms ends the hold.
        activity.dispatchKeyEvent(KeyEvent(t, t + 600, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 1))
        activity.dispatchKeyEvent(KeyEvent(t, t + 700, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0))
        frames()
    }
}
