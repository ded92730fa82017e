package app.cartv.tv.tv

import app.cartv.tv.data.Channel
import app.cartv.tv.data.ChannelFilter
import app.cartv.tv.data.ChannelList
import app.cartv.tv.data.FilterParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules of the channel home's filter: groups, genres, language buckets, search, dead, hidden and favourites. */
class ChannelFilterTest {
    private val filter = ChannelFilter()
    private val dead = setOf("d")

    private fun run(list: ChannelList, group: String, query: String = "", bucket: String = "all",
                    favs: List<String> = emptyList(), hidden: Set<String> = emptySet()) =
        filter.compute(list, favs.toSet(), { it.id in dead }, FilterParams(group, query, bucket), null, hidden, favs)

    private fun ids(out: app.cartv.tv.data.FilterOut) = out.visible.map { it.id }

    /** With categories: the bucket narrows groups but not search or favourites; sorting puts favourites first and limited channels last. */
    @Test fun categoriesBucketsSearchDeadAndFavourites() {
        val list = ChannelList(channels = listOf(
            Channel("a", "Alpha News", langs = listOf("eng"), genre = "news", pop = 50),
            Channel("b", "Бета Кино", langs = listOf("rus"), genre = "movies", pop = 90, limited = true),
            Channel("c", "Gamma", langs = listOf("rus"), genre = "weird", pop = 10),
            Channel("d", "Delta", langs = listOf("eng"), genre = "news", pop = 60),
            Channel("e", "Echo"),
            Channel("h", "Hidden", langs = listOf("eng"), genre = "news", pop = 99),
        ))
        val all = run(list, "\u0000all", hidden = setOf("h"))
        assertTrue(all.catMode)
        // Dead channels leave every group but their own and the genre counts; unknown genres count as general.
        assertEquals(listOf("a", "c", "e", "b"), ids(all))
        assertEquals(listOf("news" to 1, "movies" to 1, "general" to 2), all.genreCounts)
        assertEquals(listOf("d"), ids(run(list, "\u0000dead", bucket = "eng", hidden = setOf("h"))))
        // A bucket leaves out channels without languages; favourites come first.
        assertEquals(listOf("b", "c"), ids(run(list, "\u0000all", bucket = "rus", favs = listOf("b"))))
        assertEquals(listOf("c"), ids(run(list, "g:general", bucket = "rus")))
        // A search replaces the group and looks past the bucket.
        assertEquals(listOf("a"), ids(run(list, "g:movies", query = "alpha", bucket = "rus")))
        // The favourites group keeps the user's order, in every bucket.
        assertEquals(listOf("c", "a", "b"), ids(run(list, "\u0000fav", bucket = "eng", favs = listOf("c", "a", "b"))))
        assertFalse(run(list, "g:sports").validGroup)
        assertTrue(run(list, "g:news").validGroup)
    }

    /** A plain playlist (no genres or languages): its own groups, a search narrowing the group, favourites in order. */
    @Test fun plainPlaylistGroupsAndSearch() {
        val list = ChannelList(channels = listOf(
            Channel("n1", "News One", group = "News"),
            Channel("s1", "Sport One", group = "Sports"),
            Channel("n2", "News Two (720p)", group = "News"),
        ))
        val news = run(list, "News")
        assertFalse(news.catMode)
        assertEquals(listOf("News", "Sports"), news.groups)
        assertEquals(listOf("n1", "n2"), ids(news))
        assertEquals(listOf("n2"), ids(run(list, "News", query = "two")))
        assertEquals(emptyList<String>(), ids(run(list, "Sports", query = "two")))
        assertEquals(listOf("n2", "s1"), ids(run(list, "\u0000fav", favs = listOf("n2", "s1"))))
        assertFalse(run(list, "Movies").validGroup)
    }
}
