package app.icons

// Tags 0–8 look up the item at the given index and yield null; any other tag calls every listed function.
class IndexedAction(val tag: Int, val items: List<Any?>) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            // The index is truncated: 2.9 reads item 2. An index out of range throws. The item
            // read is not returned.
            0 -> items[(p1 as Number).toInt()]
            1 -> items[(p1 as Number).toInt()]
            2 -> items[(p1 as Number).toInt()]
            3 -> items[(p1 as Number).toInt()]
            4 -> items[(p1 as Number).toInt()]
            5 -> items[(p1 as Number).toInt()]
            6 -> items[(p1 as Number).toInt()]
            7 -> items[(p1 as Number).toInt()]
            8 -> items[(p1 as Number).toInt()]
            else -> {
                // Every item must be a function taking one argument, or the cast throws.
                for (i in 0 until items.size) {
                    (items[i] as (Any?) -> Any?).invoke(p1)
                }
                return Unit
            }
        }
        return null
    }

}
