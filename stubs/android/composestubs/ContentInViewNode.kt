package composestubs

import androidx.compose.foundation.MutatePriority
import kotlin.coroutines.Continuation

/**
 * Stand-ins for Compose foundation internals of bring-into-view scrolling that c2/ActivationCoroutine.kt (variant 10, the
 * node's animation launch) names: the node's pending requests, running flags and scrolling logic, and the animation state
 * it scrolls by. Not the library's code, no job runs them.
 */
abstract class ContentInViewNode {
    /** Stand-in for BringIntoViewRequestPriorityQueue: the requests waiting for the animation. */
    abstract class BringIntoViewRequestPriorityQueue {
        abstract fun resumeAndRemoveAll()
        abstract fun cancelAndRemoveAll(cause: Throwable?)
    }

    /** Stand-in for ScrollingLogic: scroll(priority, block) in compiled form. */
    abstract class ScrollingLogic {
        abstract fun scroll(priority: MutatePriority, block: Any?, continuation: Continuation<*>): Any?
    }

    abstract val bringIntoViewRequests: BringIntoViewRequestPriorityQueue
    abstract var isAnimationRunning: Boolean
    abstract var trackingFocusedChild: Boolean
    abstract val scrollingLogic: ScrollingLogic
}

/** Stand-in for UpdatableAnimationState: the animation a bring-into-view scroll runs. */
abstract class UpdatableAnimationState
