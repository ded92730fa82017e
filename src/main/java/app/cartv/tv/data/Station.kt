package app.cartv.tv.data

import kotlinx.serialization.Serializable

/**
 * Only id and name are required; every other field has a default, so serialized records may omit
 * them.
 */
@Serializable
data class Station(
    val id: String,
    val name: String,
    val country: String = "",
    val city: String? = null,
    val genres: List<String> = emptyList(),
    val lang: String? = null,
    val freq: String? = null,
    val logo: String? = null,
    val rank: Int = Int.MAX_VALUE,
    val streams: List<RadioStream> = emptyList(),
    val dead: Boolean = false,
)
