/*
 * Remembers a scroll position per key in memory; get returns null for keys never saved.
 */
package app.cartv.tv.data

class ScrollMemory {
    private val map = HashMap<String, Pos>()

    @Synchronized
    fun get(key: String): Pos? = map[key]

    @Synchronized
    fun save(key: String, pos: Pos) {
        map[key] = pos
    }

    data class Pos(val index: Int, val offset: Int, val limit: Int)
}
