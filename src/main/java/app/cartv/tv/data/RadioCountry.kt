package app.cartv.tv.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A country: an ISO-3166-1 alpha-2 [iso2], the English [name], optional localised
 * names ([nameRu] / [nameHy]) and a station [count]. Flag emoji is derived from the
 * ISO code ([RadioLogic.flag]), names in the UI language come from
 * [RadioLogic.countryName].
 */
@Serializable
data class RadioCountry(
    val iso2: String,
    val name: String,
    @SerialName("name_ru") val nameRu: String? = null,
    @SerialName("name_hy") val nameHy: String? = null,
    val count: Int = 0,
)
