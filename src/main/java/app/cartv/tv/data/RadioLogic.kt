package app.cartv.tv.data

/** Pure logic for the radio features: filtering, grouping, ordering and
 *  favourites-toggle. */
object RadioLogic {

    /** Stations not marked dead; if every station is dead, all of them. */
    fun alive(all: List<Station>): List<Station> =
        all.filter { !it.dead }.ifEmpty { all }

    /** The stations of one channel's group: by [city] (null = any) and/or [genre]
     *  (null = all). Sorted by `rank` ascending. */
    fun browse(all: List<Station>, city: String?, genre: String?): List<Station> =
        alive(all)
            .filter { (city == null || it.city == city) && (genre == null || it.genres.contains(genre)) }
            .sortedBy { it.rank }

    /** City names by station count, most popular first, ties by name. */
    fun cities(all: List<Station>): List<String> =
        alive(all).mapNotNull { it.city?.takeIf { c -> c.isNotBlank() } }
            .groupingBy { it }.eachCount()
            .entries.sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
            .map { it.key }

    /** Country name for the current UI language: [nameRu] for "ru", [nameHy] (else
     *  [nameRu], else the English [name]) for "hy", English [name] otherwise. */
    fun countryName(c: RadioCountry, lang: String): String = when (lang) {
        "ru" -> c.nameRu
        "hy" -> c.nameHy ?: c.nameRu
        else -> null
    }?.takeIf { it.isNotBlank() } ?: c.name

    /** Flag emoji for an ISO-3166 alpha-2 code, built from regional-indicator symbols
     *  (e.g. "am" → 🇦🇲). Empty unless the code is two characters long. */
    fun flag(iso2: String): String {
        // The length is counted in UTF-16 chars, so any input that isn't exactly two chars yields
        // no flag.
        if (iso2.length != 2) return ""
        // The offset is taken from 'A', so lowercase input must be upper-cased first. Otherwise
        // 'a' would land 32 code points too far.
        val cc = iso2.uppercase()
        return buildString {
            // Each letter maps to its regional-indicator symbol at U+1F1E6 plus its offset from
            // 'A'. For example, "AM" gives U+1F1E6 and U+1F1F2, which renders as 🇦🇲. These code
            // points lie outside the BMP, so toChars appends a surrogate pair.
            for (ch in cc) append(Character.toChars(0x1F1E6 + (ch - 'A')))
        }
    }

    /** Most common genres among the living stations (the genre chips), top-N,
     *  ties by name. */
    fun genres(all: List<Station>, limit: Int = 20): List<String> =
        alive(all).flatMap { it.genres }.filter { it.isNotBlank() }
            .groupingBy { it }.eachCount()
            .entries.sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
            .take(limit).map { it.key }

    /** The ISO code of the first country with stations whose code matches
     *  [sourceUrl] (two Latin letters, case ignored); null otherwise. */
    fun guessCountry(sourceUrl: String?, countries: List<RadioCountry>): String? =
        sourceUrl?.uppercase()?.takeIf { it.length == 2 && it.all { c -> c in 'A'..'Z' } }
            ?.let { code -> countries.firstOrNull { it.iso2.equals(code, true) && it.count > 0 }?.iso2 }

    /** The station [step] positions away from [currentId] in [list], as
     *  [ChannelStep] picks the index; null if it gives none. */
    fun neighbour(list: List<Station>, currentId: String?, step: Int): Station? {
        // indexOfFirst gives -1 when currentId is null or not in the list, and ChannelStep.index
        // receives that -1 unchanged.
        val i = ChannelStep.index(list.size, list.indexOfFirst { it.id == currentId }, step)
        // A negative index from ChannelStep means there is no neighbour.
        return if (i < 0) null else list[i]
    }

    /** Stream URLs in the order to try for playback: the station's non-blank
     *  streams in list order, deduplicated by URL. */
    fun streamOrder(station: Station): List<RadioStream> =
        station.streams.filter { it.url.isNotBlank() }
            .distinctBy { it.url }

    /** Add/remove a station from the favourites (by id), returning the new list. */
    fun toggleFav(favs: List<Station>, station: Station): List<Station> =
        if (favs.any { it.id == station.id }) favs.filterNot { it.id == station.id }
        else favs + station
}
