package app.cartv.tv.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

/**
 * Корутинный конвейер ChannelFilter: любая смена входных потоков
 * пересчитывает список. Фильтр выполняется на [dispatcher].
 */
object ChannelPipeline {
    fun results(
        list: Flow<ChannelList>,
        favs: Flow<Set<String>>,
        deadTrigger: Flow<*>,
        params: Flow<FilterParams>,
        isDead: (Channel) -> Boolean,
        lastId: () -> String?,
        dispatcher: CoroutineDispatcher,
        // порядок избранного
        favOrder: Flow<List<String>> = flowOf(emptyList()),
        hidden: Flow<Set<String>> = flowOf(emptySet())
    ): Flow<FilterOut> {
        // Конвейер зависит только от данных: расчёт вынесен в чистую compute(),
        // deadTrigger лишь запускает пересчёт.
        val filter = ChannelFilter()
        // Nothing is emitted until every input flow has emitted at least once. The deadTrigger
        // value is ignored and only forces a recompute.
        val base = combine(list, favs, deadTrigger, params) { l, f, _, p -> Triple(l, f, p) }
        // Nested because typed combine overloads take at most five flows.
        return combine(base, favOrder, hidden) { n, fo, hid -> Triple(n, fo, hid) }
            .mapLatest { (n, fo, hid) ->
                withContext(dispatcher) {
                    // mapLatest cancels an unfinished compute when newer input arrives. lastId()
                    // is read here, so a change to it alone never triggers a recompute.
                    filter.compute(n.first, n.second, isDead, n.third, lastId(), hid, fo)
                }
            }
            .distinctUntilChanged()
    }
}
