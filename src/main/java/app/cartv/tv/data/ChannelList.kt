/*
 * Describes a serializable channel feed in which every field has a default, so a payload that
 * lacks any key still decodes. The companion returns list serializers built from the Source,
 * Channel and String element serializers.
 */
package app.cartv.tv.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The generated_at key maps to generatedAt, and the other properties use their own names as keys.
 */
@Serializable
data class ChannelList(
    val version: Long = 0,
    @SerialName("generated_at") val generatedAt: String = "",
    val sources: List<Source> = emptyList(),
    val groups: List<String> = emptyList(),
    val genres: List<String> = emptyList(),
    val langs: List<String> = emptyList(),
    val channels: List<Channel> = emptyList(),
    // Defaults false so feeds without the field still parse.
    val disabled: Boolean = false,
) {
    // The list properties' serializers that the serialization plugin builds, as SingletonSupplier calls them.
    companion object {
        /**
         * Each call builds a new ListSerializer instead of reusing an earlier one.
         */
        @JvmStatic fun sourceListSerializer() = ListSerializer(Source.serializer())

        /**
         * Groups, genres and langs share the same String element serializer, and only the function
         * names differ.
         */
        @JvmStatic fun groupListSerializer() = ListSerializer(String.serializer())

        @JvmStatic fun genreListSerializer() = ListSerializer(String.serializer())

        @JvmStatic fun langListSerializer() = ListSerializer(String.serializer())

        @JvmStatic fun channelListSerializer() = ListSerializer(Channel.serializer())
    }
}
