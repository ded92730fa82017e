package app.cartv.tv.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Missing keys decode as version 0 with an empty country list.
 */
@Serializable
data class RadioCountries(
    val version: Long = 0,
    val countries: List<RadioCountry> = emptyList(),
) {
    // The list properties' serializers that the serialization plugin builds, as SingletonSupplier calls them.
    companion object {
        @JvmStatic fun countriesSerializer() = ListSerializer(RadioCountry.serializer())
    }
}
