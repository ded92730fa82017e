package composestubs

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-ins for the compiled lambdas of Compose animation's InfiniteTransition.run that c2/ActivationCoroutine.kt (variant 7)
 * hands on: the per-frame callback, the snapshot of the duration scale it waits on, and the wait's predicate (scale > 0).
 * Not the library's code, no job runs them.
 */
class InfiniteTransitionFrame(
    toolingOverride: MutableState<*>, transition: InfiniteTransition, durationScale: Ref.FloatRef, scope: CoroutineScope, kind: Int,
) : Function1<Long, Any?> {
    init { throw UnsupportedOperationException("stand-in") }
    override fun invoke(frameTimeNanos: Long): Any? = throw UnsupportedOperationException("stand-in")
}

class DurationScaleSnapshot(kind: Int, scope: Any?) { init { throw UnsupportedOperationException("stand-in") } }

class PositiveScalePredicate(arity: Int, continuation: Any?) { init { throw UnsupportedOperationException("stand-in") } }
