package app.cartv.tv.data

/** Параметры фильтра. */
data class FilterParams(val group: String, val query: String, val bucket: String)
