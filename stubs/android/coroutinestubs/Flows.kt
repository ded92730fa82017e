// Stand-ins for kotlinx.coroutines.flow internals that c2/ActivationCoroutine.kt (variants 2, 7-9: stateIn's sharing) names in
// compiled form; not the library's code, no job runs them.
package coroutinestubs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.SharingStarted

private fun standIn(): Nothing = throw UnsupportedOperationException("stand-in")

/** A Flow; collect in compiled form. */
interface Flow { fun collect(collector: Any?, continuation: Continuation<*>): Any? }

/** StateFlowImpl: updateState (compareAndSet) and its subscription count. */
interface StateFlowImpl : Flow {
    fun updateState(expectedState: Any?, newState: Any?): Boolean
    fun subscriptionCount(): Flow
}

/** The flow operators: NO_VALUE (no initial value), distinctUntilChanged, first(predicate) in compiled form. */
object FlowOperators {
    val NO_VALUE: Any get() = standIn()
    fun distinctUntilChanged(flow: Any?): Any? = standIn()
    fun first(flow: Any?, predicate: Any?, continuation: Continuation<*>): Any? = standIn()
}

/** The compiled lambdas of stateIn's sharing: a started strategy's commands, collectLatest's action, subscription count > 0. */
class StartedCommands(started: SharingStarted, continuation: Any?) { init { standIn() } }
class CollectLatestAction(action: Any?, continuation: Any?) { init { standIn() } }
class PositiveCountPredicate(arity: Int, continuation: Any?) { init { standIn() } }

/** dropWhile over a flow, with its compiled predicate (the first START), and that predicate. */
class DropWhileFlow(flow: Any?, count: Int, predicate: Any?) { init { standIn() } }
class NotStartPredicate(arity: Int, continuation: Any?, kind: Int) { init { standIn() } }

/** ChannelFlowTransformLatest (fuse: a context, capacity and overflow; collect) and NopCollector. */
class ChannelFlowTransformLatest(
    transform: Any?, flow: Any?, context: kotlin.coroutines.CoroutineContext, capacity: Int, onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow,
) {
    init { standIn() }
    fun fuse(context: kotlin.coroutines.CoroutineContext, capacity: Int, onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow): ChannelFlowTransformLatest = standIn()
    fun collect(collector: Any?, continuation: Continuation<*>): Any? = standIn()
}

object NopCollector { val instance: Any? get() = standIn() }
