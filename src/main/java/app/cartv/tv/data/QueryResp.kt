/*
 * Holds one query response decoded with kotlinx.serialization; every field has a default, so
 * missing keys become empty, null or zero, and the companion supplies serializers for both list
 * fields.
 */
package app.cartv.tv.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The JSON key search_id maps to searchId.
 */
@Serializable
data class QueryResp(
    val kind: String = "",
    val query: String? = null,
    val releases: List<Release> = emptyList(),
    val intro: String? = null,
    val titles: List<TitleSuggestion> = emptyList(),
    val message: String? = null,
    val text: String? = null,
    @SerialName("search_id") val searchId: String? = null,
    val total: Int? = null,
    val offset: Int = 0,
) {
    // The list properties' serializers that the serialization plugin builds, as SingletonSupplier calls them.
    companion object {
        /**
         * Each call wraps Release's serializer in a new ListSerializer.
         */
        @JvmStatic fun releasesSerializer() = ListSerializer(Release.serializer())

        @JvmStatic fun titleSuggestionsSerializer() = ListSerializer(TitleSuggestion.serializer())
    }
}
