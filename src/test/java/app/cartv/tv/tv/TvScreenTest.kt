package app.cartv.tv.tv

import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import app.cartv.tv.data.ChannelStep
import app.cartv.tv.data.Repo
import app.icons.PlayRequest
import app.icons.channelId
import app.icons.next
import app.icons.play
import app.icons.previous
import app.icons.release
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the TV screens rest on: stream order, zapping, favourites and hidden channels. */
class TvScreenTest : TvScreenBase() {

    /** Stream fallback order: the picked stream first, then the others; dead and skipped streams left out. */
    @Test fun streamOrderOfAChannel() {
        start()
        val ch = repo.channel("am-lurer")!!
        repeat(5) { repo.dead.recordPlayFailure("am-lurer-old") }
        val player = app.icons.StreamPlayer(activity, repo, kotlinx.coroutines.MainScope())
        player.request = PlayRequest("am-lurer", null, listOf("am-lurer"))
        player.play(ch)
        assertEquals(listOf("am-lurer-a"), player.streams.map { it.id })
        val arena = repo.channel("sport-arena")!!
        repo.skips.skip("sport-arena-a")
        player.play(arena)
        assertEquals(listOf("sport-arena-b"), player.streams.map { it.id })
        val p2 = app.icons.StreamPlayer(activity, repo, kotlinx.coroutines.MainScope())
        p2.request = PlayRequest("ru-perviy", "ru-perviy-b", listOf("ru-perviy"))
        p2.play(repo.channel("ru-perviy")!!)
        assertEquals(listOf("ru-perviy-b", "ru-perviy-a"), p2.streams.map { it.id })
        player.release(); p2.release()
    }

    /** Zapping wraps at both ends of the request's list, starts over from a channel no longer in it and stays put on an empty one; which keys zap. */
    @Test fun playRequestStepsAround() {
        val r = PlayRequest("b", null, listOf("a", "b", "c"))
        val repo = Repo(ApplicationProvider.getApplicationContext())
        assertEquals("b", r.channelId)
        assertEquals(listOf("c", "a"), listOf(r.next(repo, "b"), r.next(repo, "c")))
        assertEquals(listOf("a", "c"), listOf(r.previous(repo, "b"), r.previous(repo, "a")))
        assertEquals("b", r.next(repo, "gone"))
        assertEquals("x", PlayRequest("x", null, emptyList()).next(repo, "x"))
        assertEquals(listOf(1, 1, -1, -1, 0), listOf(KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_MEDIA_NEXT,
            KeyEvent.KEYCODE_CHANNEL_DOWN, KeyEvent.KEYCODE_MEDIA_REWIND, KeyEvent.KEYCODE_DPAD_UP).map(ChannelStep::keyDelta))
    }

    /** Favourites are added at the end, moved to the front and removed; hidden channels leave the list; both outlast a restart. */
    @Test fun favouritesOrderAndHiddenChannelsAreKept() {
        val repo = Repo(ApplicationProvider.getApplicationContext())
        listOf("x", "y", "z").forEach(repo::toggleFavorite)
        repo.moveFavToFront("z")
        repo.toggleFavorite("x")
        repo.moveFavToFront("x")
        repo.hideChannel("h1"); repo.hideChannel("h2"); repo.unhideChannel("h1")
        val again = Repo(ApplicationProvider.getApplicationContext())
        assertEquals(listOf("z", "y"), again.favOrder.value)
        assertEquals(setOf("z", "y"), again.favorites.value)
        assertEquals(setOf("h2"), again.hidden.value)
    }
}
