package app.cartv.tv.movies

import app.cartv.tv.data.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MoviesPlayTest : MoviesScreenBase() {

    /** J15: series, season, episode, the job card to playable, play and back, cancel, then watch now with resume. */
    @Test fun j15_seriesEpisodeJobPlayCancelAndWatchNow() {
        unlockedMovies()
        val repo = app.repoLazy.value
        type("Harbor Street")
        click("Search")
        clickWhen("Harbor Street (2016) Seasons 1-2")
        clickWhen("Season 2")
        clickWhen("Episode S02E02")
        // The job card follows the job: its title from the server, queued, preparing, then playable.
        waitFor("In queue: #2")
        assertTrue("Harbor Street S02E02" in texts())
        waitFor("Ready to watch")
        click("Play")
        assertTrue(repo.playbackActive.value)
        click("Back")
        assertFalse(repo.playbackActive.value)
        // Cancel returns to the seasons of the series, Back from there to home.
        click("Cancel")
        waitFor("Season 2")
        click("Back")
        waitFor("Continue watching")
        assertEquals(emptySet<String>(), Prefs(app).pendingCancels)
        // Continue watching and watch now both show it; watch now joins the running job.
        assertEquals(2, texts().count { it == "Silent Harbor (2021)" })
        click("Silent Harbor (2021)", last = true)
        waitUntil("playback") { repo.playbackActive.value }
    }
}
