package app.icons

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class PageCacheCollector private constructor(
    private val mode: Int,
    private val number: Int,
    private val target: Any,
) : FlowCollector<Any?> {

    /**
     * Mode 0: number is the total item count and target is the loaded-window size.
     */
    constructor(total: Int, cache: MutableIntState) : this(0, total, cache)

    /**
     * Mode 1: number is the tag attached to every value sent to the channel.
     */
    constructor(channel: Channel<IndexedValue<Any?>>, index: Int) : this(1, index, channel)

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Load 120 more items once the visible index gets within 40 of the loaded end.
                val lastIndex = (value as Number).toInt()
                val cache = target as MutableIntState
                // Example: window 120, total 500, index 80 grows it to 240. It may overshoot: 480
                // < 500 becomes 600.
                if (lastIndex >= cache.intValue - 40 && cache.intValue < number) {
                    cache.intValue = cache.intValue + 120
                }
            }
            else -> {
                // Forward the value tagged with this collector's index, then let others run.
                (target as SendChannel<IndexedValue<Any?>>).send(IndexedValue(number, value))
                yield()
            }
        }
    }
}
