/*
 * Describes one TV channel as a serializable value where only id and name are required and every
 * other property has a default, so decoded input may omit them; the companion supplies list
 * serializers for its two list properties.
 */
package app.cartv.tv.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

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
) {
    // The list properties' serializers that the serialization plugin builds, as SingletonSupplier calls them.
    companion object {
        /**
         * Matches the streams property, encoding each element with Stream's generated serializer.
         */
        @JvmStatic fun streamListSerializer() = ListSerializer(Stream.serializer())

        /**
         * Matches langs, the only List<String> property.
         */
        @JvmStatic fun stringListSerializer() = ListSerializer(String.serializer())
    }
}
