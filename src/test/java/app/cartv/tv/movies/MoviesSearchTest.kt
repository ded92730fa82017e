package app.cartv.tv.movies

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.cartv.tv.UiTree
import org.junit.Assert.assertTrue
import org.junit.Test

class MoviesSearchTest : MoviesScreenBase() {

    /** Example chip, blank keyboard search, suggestions whose query is searched, releases with the audio track first, load more, another track. */
    @Test fun textSearchSuggestionsLoadMoreAndAudio() {
        unlockedMovies()
        click("The Matrix")
        waitFor("Nothing found")
        // The keyboard's Search on a blank field does what the disabled button does: nothing.
        type("  ")
        UiTree.nodes(activity).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!.invoke()
        frames(); Thread.sleep(300); frames()
        assertTrue(texts().none { it == "Searching…" || it == "This format is not supported" })
        type("Mountain")
        click("Search")
        clickWhen("Mountain Road 2018")
        // The chip's query goes into the field and is searched (the stand-in suggests the title again).
        waitUntil("the chip's query") { fieldText() == "Mountain Road 2018" }
        // A search while one runs is dropped: the next waits until the chip's has answered.
        waitUntil("the chip's search") { "Searching…" !in texts() && "Mountain Road 2018" in texts() }
        type("Northern Lights")
        click("Search")
        waitFor("Northern Lights (2019) 1080p")
        val t = texts()
        assertTrue(t.indexOf("Northern Lights (2019) 2160p HDR") in 0 until t.indexOf("+1"))
        assertTrue("Northern Lights (2019) 720p" !in t)
        click("+1")
        waitFor("Northern Lights (2019) 720p")
        assertTrue("+1" !in texts())
        // Another audio track reruns the search: the Russian releases come first.
        click("English")
        frames(15)
        UiTree.clickInMenu("Русский")
        waitUntil("the rerun") { "+1" in texts() && "Northern Lights (2019) 2160p HDR" !in texts() }
    }
}
