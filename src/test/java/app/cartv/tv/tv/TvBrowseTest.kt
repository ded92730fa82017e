/*
 * Checks, through the UI, how the TV home's filters narrow repo.visibleIds. It taps a genre chip,
 * then a language chip, goes back to all languages, and then types a query into the search field
 * through its SetText action. start, click, texts, frames and repo are inherited from
 * TvScreenBase.
 */
package app.cartv.tv.tv

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.cartv.tv.MainActivity
import app.cartv.tv.TestBackend
import app.cartv.tv.UiTree
import app.cartv.tv.data.Repo
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

class TvBrowseTest : TvScreenBase() {

    /** Genre groups, language chips and search narrow what the grid shows (and the health check plans from). */
    @Test fun browseGroupsLanguageAndSearch() {
        start()
        assertTrue(texts().containsAll(listOf("Ararat One", "World News 24")))
        click("News (2)")
        // Compared as a set because the two news channels' order is not under test here.
        assertEquals(setOf("am-lurer", "world-news"), repo.visibleIds.toSet())
        click("\ud83c\uddec\ud83c\udde7 ENG")
        // The language chip narrows the chosen group further, down to a single channel.
        assertEquals(listOf("world-news"), repo.visibleIds)
        // Resets the language first so that only the search narrows the next result.
        click("\ud83c\udf10 All")
        val field = UiTree.nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("кино"))
        // Runs frames so the new field text reaches the filter before the ids are read.
        frames()
        assertEquals(listOf("ru-kino"), repo.visibleIds)
        assertTrue(texts().contains("Кино Дом"))
    }
}
