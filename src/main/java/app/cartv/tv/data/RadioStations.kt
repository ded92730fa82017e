package app.cartv.tv.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** Versioned list of radio stations for a country; every field is optional. */
@Serializable
data class RadioStations(
    val version: Long = 0,
    val country: String = "",
    val stations: List<Station> = emptyList(),
) {
    // The list properties' serializers that the serialization plugin builds, as SingletonSupplier calls them.
    companion object {
        @JvmStatic fun stationListSerializer() = ListSerializer(Station.serializer())
    }
}
