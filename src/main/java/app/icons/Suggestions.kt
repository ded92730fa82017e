package app.icons

/** Suggestions state: an optional intro line and the suggested titles. */
data class Suggestions(
    val intro: String?,
    val titles: List<Any>,
) : SuggestionsState
