package app.cartv.tv.data

import kotlinx.serialization.Serializable

/** Radio search result: the matching stations, empty when absent. */
@Serializable
data class RadioSearch(
    val stations: List<Station> = emptyList(),
)
