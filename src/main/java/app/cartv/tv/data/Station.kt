/*
 * Holds one radio station as a kotlinx.serialization record, and exposes list serializers for its
 * string and stream lists as static companion methods.
 */
package app.cartv.tv.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Every field except id and name has a default, so input that lacks those keys still decodes; rank
 * defaults to Int.MAX_VALUE, which is above any real rank.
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
) {
    // The list properties' serializers that the serialization plugin builds, as SingletonSupplier calls them.
    companion object {
        @JvmStatic fun stringListSerializer() = ListSerializer(String.serializer())

        @JvmStatic fun streamListSerializer() = ListSerializer(RadioStream.serializer())
    }
}
