package app.cartv.tv.data

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Load-more paging helpers.
 */
object ReleasePaging {

    /** Releases still loadable: the reported count past what's shown, floor 0. */
    fun remaining(resultCount: Int?, shown: Int): Int = ((resultCount ?: shown) - shown).coerceAtLeast(0)

    /** Whether more releases can be loaded. */
    fun hasMore(searchId: String?, resultCount: Int?, shown: Int): Boolean =
        !searchId.isNullOrBlank() && remaining(resultCount, shown) > 0

    /** JSON body requesting the next page. */
    fun moreBody(searchId: String, offset: Int, audio: String?): String = buildJsonObject {
        put("search_id", searchId)
        put("offset", offset)
        // Omits the audio key entirely when null instead of sending a JSON null.
        if (audio != null) put("audio", audio)
    }.toString()

    /** Append `page`, dropping any release id already in `current`. */
    fun append(current: List<Release>, page: List<Release>): List<Release> {
        val seen = current.map { it.releaseId.toString() }.toHashSet()
        // add returns false for ids already seen, so duplicates within page are dropped too; the
        // first occurrence wins.
        return current + page.filter { seen.add(it.releaseId.toString()) }
    }
}
