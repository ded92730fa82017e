package app.cartv.tv.tv

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TvRandomTest : TvScreenBase() {

    /** Random channel, then the resume button plays the last channel again; refresh reloads the list. */
    @Test fun randomResumeAndRefresh() {
        start()
        click("Random channel")
        val played = texts().first { name -> repo.list.value!!.channels.any { it.name == name } }
        activity.onBackPressedDispatcher.onBackPressed()
        frames()
        // The resume button comes before the grid.
        assertEquals(2, texts().count { it == played })
        click(played)
        assertTrue(repo.playbackActive.value)
        activity.onBackPressedDispatcher.onBackPressed()
        frames()
        repo.prefs.etag = null
        repo.list.value = repo.list.value!!.copy(channels = emptyList())
        frames()
        // The refresh button follows the search field.
        val nodes = nodes()
        val field = nodes.indexOfFirst { it.config.getOrNull(SemanticsActions.SetText) != null }
        nodes.drop(field + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("refreshed list") { repo.list.value!!.channels.size == 8 }
    }
}
