package app.cartv.tv.data

import kotlinx.serialization.Serializable

/** Versioned list of radio stations for a country; every field is optional. */
@Serializable
data class RadioStations(
    val version: Long = 0,
    val country: String = "",
    val stations: List<Station> = emptyList(),
)
