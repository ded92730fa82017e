package app.cartv.tv.tv

import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TvPlayTest : TvScreenBase() {

    /** A click plays and falls back past a gone stream; the CH+ key and the buttons zap through the group; back saves the last channel. */
    @Test fun playFallBackZapAndBack() {
        online()
        start()
        click("News (2)")
        val order = repo.visibleIds
        click("Lurer 24")
        assertTrue(repo.playbackActive.value && "1 / 2" in texts())
        waitFor("the second stream", 250) { "2 / 2" in texts() }
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CHANNEL_UP))
        frames()
        assertTrue(texts().contains(repo.channel(order[(order.indexOf("am-lurer") + 1) % order.size])!!.name))
        click("Previous channel")
        assertTrue(texts().contains("Lurer 24"))
        activity.onBackPressedDispatcher.onBackPressed()
        frames()
        assertEquals("am-lurer", repo.prefs.lastChannelId)
        assertFalse(repo.playbackActive.value)
        assertTrue(texts().contains("World News 24"))
    }
}
