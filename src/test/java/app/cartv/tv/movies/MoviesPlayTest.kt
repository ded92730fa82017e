package app.cartv.tv.movies

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.cartv.tv.UiTree
import app.cartv.tv.data.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MoviesPlayTest : MoviesScreenBase() {

    /** Series, season, episode, the job card to playable, play and back, play from the home's job row, cancel, then watch now with resume. */
    @Test fun seriesEpisodeJobPlayCancelAndWatchNow() {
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
        // Home lists the job; its row's ▶ (the first button in the row) plays it again.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("In progress")
        val row = generateSequence(UiTree.find(activity, "Harbor Street S02E02")) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        generateSequence(row.children) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten()
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil("playback from the row") { repo.playbackActive.value }
        // Back from it to that job's card; Cancel drops the job and returns home.
        click("Back")
        assertTrue("Harbor Street S02E02" in texts())
        click("Cancel")
        waitFor("Continue watching")
        assertTrue("In progress" !in texts())
        waitUntil("the cancel delivered") { Prefs(app).pendingCancels.isEmpty() }
        // Continue watching and watch now both show it; watch now joins the running job.
        assertEquals(2, texts().count { it == "Silent Harbor (2021)" })
        click("Silent Harbor (2021)", last = true)
        waitUntil("playback") { repo.playbackActive.value }
    }
}
