package app.cartv.tv.data

/**
 * Process-lifetime UI memory: the last opened filter result ([lastOut]), the
 * last watched item, the current query and the scroll position of the primary
 * grid ([grid]).
 */
class UiMemory {
    /**
     * Volatile so a write on one thread is seen by readers elsewhere.
     */
    @Volatile
    var lastOut: FilterOut? = null

    @Volatile
    var lastWatched: String? = null

    val grid = ScrollMemory()

    @Volatile
    var query: String = ""
}
