package app.cartv.tv.data

/**
 * The PURE compute layer: channel set + favorites + dead set + query + category →
 * the channel list shown. The active id does not affect the list, only which channel is
 * reported as active. Deterministic: same inputs → same output.
 */
class ChannelFilter {
    // cache of normalized names per channel list — avoids re-normalizing every entry every time
    private var normFor: ChannelList? = null
    private var norm: Map<String, String> = emptyMap()

    /**
     * A null query matches every channel; a channel absent from the map never matches a non-null
     * query.
     */
    private fun matches(normQuery: String?, norm: Map<String, String>, c: Channel): Boolean =
        normQuery == null || norm[c.id]?.contains(normQuery) == true

    private fun normOf(list: ChannelList): Map<String, String> {
        // Identity, not equality, decides reuse: an equal but new ChannelList instance rebuilds
        // the map, and only the last list seen is cached.
        if (normFor !== list) {
            // With duplicate ids, associate keeps the name of the last channel with that id.
            norm = list.channels.associate { it.id to M3u.normalizeName(it.name) }
            normFor = list
        }
        return norm
    }

    /**
     * activeId is resolved via firstOrNull ONLY if activeId != null; otherwise no active channel
     * is reported.
     */
    fun compute(
        list: ChannelList?,
        favs: Set<String>,
        isDead: (Channel) -> Boolean,
        p: FilterParams,
        activeId: String?,
        // ids of channels to hide; everything below (queries/groups/genres) works on the
        // remaining, visible channels.
        hidden: Set<String> = emptySet(),
        favOrder: List<String> = emptyList()
    ): FilterOut {
        val raw = if (hidden.isEmpty()) list?.channels.orEmpty()
        else list?.channels.orEmpty().filter { it.id !in hidden }
        val hasCats = Categories.hasCategories(list)
        // Dead is taken over the non-hidden channels before the language bucket, so search and
        // counts see it too.
        val dead = raw.filter { isDead(it) }.map { it.id }.toHashSet()
        // groups: the playlist's own groups if it has any, otherwise derived from the visible channels
        val groups = list?.groups?.takeIf { it.isNotEmpty() } ?: M3u.groupsOf(raw)
        // the visible list restricted to the selected language bucket
        val all = Categories.filterLang(raw, p.bucket)
        // the same without the dead channels
        val base = all.filterNot { it.id in dead }
        // classification from the whole base (not the search or group subset): genres shouldn't
        // "disappear" because you typed a query or opened a genre.
        val genres = Categories.genreCounts(base)
        // validGroup
        val validGroup = p.group in setOf(
            "\u0000movies", "\u0000support", "\u0000all", "\u0000fav", "\u0000dead"
        ) || (
            if (hasCats) (p.group.startsWith("g:") &&
                genres.any { "g:" + it.first == p.group })
            else (p.group in groups)
        )
        // A blank query becomes null, meaning "no search"; otherwise query and names are compared
        // in the same normalized form.
        val normQuery = M3u.normalizeName(p.query).takeUnless { p.query.isBlank() }
        // Names are normalized only while searching; with no list the map is empty, so every query
        // matches nothing.
        val normMap = if (normQuery != null && list != null) normOf(list) else emptyMap()
        val filtered = if (hasCats) {
            // With categories, a query replaces the group choice; below, without categories, it
            // narrows the chosen group instead.
            val picked = if (normQuery != null) {
                // search across all visible channels, independent of the language bucket
                raw.filter { it.id !in dead && matches(normQuery, normMap, it) }
            }
            else if (p.group == "\u0000fav") raw.filter { it.id in favs && it.id !in dead }
            else if (p.group == "\u0000dead") all.filter { it.id in dead }
            else if (p.group.startsWith("g:"))
                // drop(2) strips the "g:" prefix, so "g:News" compares as "News".
                all.filter { it.id !in dead && Categories.genreOf(it) == p.group.drop(2) }
            else all.filter { it.id !in dead }
            // Favorites keep the user's order only without a query; search results use the
            // category sort.
            if (p.group == "\u0000fav" && normQuery == null) FavOrder.sort(picked, favOrder)
            else Categories.sort(picked, favs)
        } else {
            raw.filter {
                when (p.group) {
                    "\u0000all" -> it.id !in dead
                    "\u0000fav" -> it.id in favs && it.id !in dead
                    "\u0000dead" -> it.id in dead
                    else -> it.group == p.group && it.id !in dead
                }
            }.filter { matches(normQuery, normMap, it) }
                .let { if (p.group == "\u0000fav") FavOrder.sort(it, favOrder) else it }
        }
        // "now playing": resolved BY ID from the full list — survives favorite/group re-sorts.
        val current = if (activeId != null) raw.firstOrNull { it.id == activeId } else null
        return FilterOut(
            hasCats, filtered, dead,
            genres, groups, raw.size,
            validGroup, current
        )
    }

}
