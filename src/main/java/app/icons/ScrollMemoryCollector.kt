package app.icons

import app.cartv.tv.data.ScrollMemory
import kotlinx.coroutines.flow.FlowCollector

/**
 * ScrollMemoryEffect's collector: each first visible index/offset pair is saved under key, with the limit
 * already saved there (0 when none). A null key saves nothing.
 */
class ScrollMemoryCollector(private val memory: ScrollMemory, private val key: String?) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val key = key ?: return
        memory.save(key, ScrollMemory.Pos(value.first, value.second, memory.get(key)?.limit ?: 0))
    }
}
