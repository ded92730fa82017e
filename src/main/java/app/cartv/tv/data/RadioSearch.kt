package app.cartv.tv.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** Radio search result: the matching stations, empty when absent. */
@Serializable
data class RadioSearch(
    val stations: List<Station> = emptyList(),
) {
    // The list properties' serializers that the serialization plugin builds, as SingletonSupplier calls them.
    companion object {
        @JvmStatic fun stationListSerializer() = ListSerializer(Station.serializer())
    }
}
