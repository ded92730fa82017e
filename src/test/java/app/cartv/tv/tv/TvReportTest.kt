/*
 * Drives both report paths end to end: a long press opens the channel sheet, whose report rows
 * queue reports, and the player's flag opens a panel with the same choices. Each step waits until
 * TestBackend's recorded reports hold the expected stream ids and error codes. online() runs
 * before start() so Repo.isOnline is already true when the app starts.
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

class TvReportTest : TvScreenBase() {

    /** A report from the sheet, then from the player's flag (ReportProblemPanel), also of a channel that can't play, are queued and reach /api/report. */
    @Test fun reportFromTheSheetAndThePlayer() {
        online()
        start()
        longPress("Ararat One")
        sheet("Report a problem")
        sheet("Does not play")
        // The sheet's report covers both of the channel's streams, one report each for am-ararat-a
        // and am-ararat-b, so the wait is for exactly two.
        waitFor("report") { reportsFor("am-ararat-a", "am-ararat-b").size == 2 }
        assertTrue(reportsFor("am-ararat-a").all { it["error"]!!.jsonPrimitive.content == "user_noplay" })
        // The player's flag: the first clickable after the channel's name.
        fun flag(name: String) {
            val shown = nodes()
            // The search starts at the channel's name. If no node shows the name, indexOfFirst
            // gives -1 and drop throws, which fails the test here.
            shown.drop(shown.indexOfFirst { name in UiTree.texts(it) }).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!.invoke()
            frames()
        }
        click("Ararat One")
        flag("Ararat One")
        click("Other problem")
        waitFor("player report") { reportsFor("am-ararat-a", "am-ararat-b").any { it["error"]?.jsonPrimitive?.content == "user_other" } }
        // After the pick, no "Report a problem" text remains on screen.
        assertFalse(texts().contains("Report a problem"))
        // A channel whose streams are all dead reads "not working" (none was blocked); its flag reports the channel.
        activity.onBackPressedDispatcher.onBackPressed()
        frames()
        // Three recorded play failures of am-mank-a leave the channel with no playable stream,
        // which the next wait checks by its message.
        repeat(3) { repo.dead.recordPlayFailure("am-mank-a") }
        click("Mankakan")
        waitFor("failed") { "This channel is not working right now." in texts() }
        flag("Mankakan")
        click("Does not play")
        waitFor("report") { reportsFor("am-mank-a").any { it["error"]?.jsonPrimitive?.content == "user_noplay" } }
    }
}
