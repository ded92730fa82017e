package app.cartv.tv.data

/** Итог расчёта фильтра. */
data class FilterOut(
    val catMode: Boolean = false,
    val visible: List<Channel> = emptyList(),
    val deadIds: Set<String> = emptySet(),
    val genreCounts: List<Pair<String, Int>> = emptyList(),
    val groups: List<String> = emptyList(),
    val total: Int = 0,
    val validGroup: Boolean = true,
    val last: Channel? = null,
)
