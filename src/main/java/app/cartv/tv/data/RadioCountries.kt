package app.cartv.tv.data

import kotlinx.serialization.Serializable

/**
 * Missing keys decode as version 0 with an empty country list.
 */
@Serializable
data class RadioCountries(
    val version: Long = 0,
    val countries: List<RadioCountry> = emptyList(),
)
