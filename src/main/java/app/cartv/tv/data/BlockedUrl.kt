package app.cartv.tv.data

import java.net.URI

// Recognises URLs whose path contains a /blocked/ segment.
object BlockedUrl {
    fun isBlocked(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        // raw path only, query stripped first: a query value containing the
        // blocked segment ("...?next=/blocked/x") must not trip it
        val path = try { URI(url).rawPath.orEmpty() } catch (e: Exception) { url.substringBefore('?') }
        // Case-insensitive, and needs a slash on both sides, so a path ending in "/blocked"
        // doesn't match.
        return path.lowercase().contains("/blocked/")
    }
}
