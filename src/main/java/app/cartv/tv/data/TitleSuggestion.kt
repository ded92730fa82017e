package app.cartv.tv.data

import kotlinx.serialization.Serializable

/**
 * Suggested title split into the original name, an optional year, a series flag
 * and the resulting search query.
 */
@Serializable
data class TitleSuggestion(
    val original: String = "",
    val year: String? = null,
    val series: Boolean = false,
    val query: String = "",
)
