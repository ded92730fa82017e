package app.cartv.tv.data

// The calls the radio screens make on RadioRepo, under their names there.

/** The stations of the selected country. */
suspend fun RadioRepo.loadStations() = loadStations(country.value)

fun RadioRepo.selectCountry(iso: String) = setCountry(iso)

fun RadioRepo.toggleFavorite(s: Station) = toggleFav(s)

/**
 * Search: the server's results; without them (offline, no token) the loaded stations and the
 * favourites whose name, city or genre holds the term.
 */
suspend fun RadioRepo.search(term: String, list: List<Station>, favs: List<Station>): List<Station> =
    search(term.trim()) ?: (list + favs).distinctBy { it.id }.filter { s ->
        s.name.contains(term.trim(), true) || s.city?.contains(term.trim(), true) == true ||
            s.genres.any { it.contains(term.trim(), true) }
    }
