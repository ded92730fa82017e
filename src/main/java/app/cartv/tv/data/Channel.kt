package app.cartv.tv.data

import kotlinx.serialization.Serializable

/**
 * Defaults let entries lacking optional fields still decode; only id and name are required.
 */
@Serializable
data class Channel(
    val id: String,
    val name: String,
    val group: String = "",
    val logo: String? = null,
    val streams: List<Stream> = emptyList(),
    val unverified: Boolean = false,
    val langs: List<String> = emptyList(),
    val genre: String? = null,
    val country: String? = null,
    val hd: Boolean = false,
    val pop: Int = 0,
    val limited: Boolean = false
)
