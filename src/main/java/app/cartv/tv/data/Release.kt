/*
 * Describes one release decoded from JSON. Every field except the id has a default, so a missing
 * key decodes as empty, null or false.
 */
package app.cartv.tv.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement

/**
 * The id stays raw JSON, so number and string ids both decode. ReleasePaging drops duplicates by
 * its text form.
 */
@Serializable
data class Release(
    @SerialName("release_id") val releaseId: JsonElement,
    val title: String = "",
    val size: String? = null,
    val seeders: Int? = null,
    val source: String? = null,
    val series: Boolean = false,
    val note: String? = null,
    val audio: List<String> = emptyList(),
) {
    // The list properties' serializers that the serialization plugin builds, as SingletonSupplier calls them.
    companion object {
        /**
         * Each call builds a new serializer for a list of strings.
         */
        @JvmStatic fun audioSerializer() = ListSerializer(String.serializer())
    }
}
