package app.cartv.tv.data

/**
 * Pure ordering helpers for favourite channels.
 */
object FavOrder {
    /** Sort channels by their 0-based position in [order]; anything not in
     *  [order] keeps its original relative order, after the ordered ones. */
    fun sort(channels: List<Channel>, order: List<String>): List<Channel> {
        // If an id appears twice in order, its last index wins.
        val pos = order.withIndex().associate { (i, id) -> id to i }
        // sortedBy is stable, so unlisted channels sharing Int.MAX_VALUE keep their input order.
        return channels.sortedBy { pos[it.id] ?: Int.MAX_VALUE }
    }

    /** Add [id] to [order] if absent (at the end); otherwise remove it. */
    fun toggle(order: List<String>, id: String): List<String> =
        if (id in order) order - id else order + id

    /** Move [id] to the top by removing and re-inserting it at
     *  index 0, preserving every other relative position. No-op if [id] is not
     *  in [order]. */
    fun moveToFront(order: List<String>, id: String): List<String> {
        if (id !in order) return order
        return listOf(id) + (order - id)
    }
}
