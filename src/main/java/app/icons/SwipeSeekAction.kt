/*
 * A zero-argument action with two modes, chosen by which public constructor built it. The first
 * mode launches ActivationCoroutine on a scope with the repo, a Boolean state, the channel-list
 * state and the number 3. The second mode reads a drag total and, past 120 px either way, asks
 * selectNextChannel to step one channel.
 */
package app.icons

import androidx.compose.runtime.MutableState
import app.cartv.tv.data.Channel
import app.cartv.tv.data.Repo
import c2.ActivationCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Source, target and state hold different types per kind and are cast back in invoke.
 */
class SwipeSeekAction private constructor(private val kind: Int, private val source: Any, private val target: Any, private val repo: Repo, private val state: MutableState<*>) : () -> Unit {

    // launches the coroutine on the given scope
    constructor(scope: CoroutineScope, repo: Repo, ctx: MutableState<Boolean>, dest: MutableState<List<Channel>>) : this(0, scope, dest, repo, ctx)

    // swipe: a drag beyond 120 px switches the channel
    constructor(sum: Ref.FloatRef, request: PlayRequest, repo: Repo, pendingChannel: MutableState<*>) : this(1, sum, request, repo, pendingChannel)

    override fun invoke() {
        when (kind) {
            0 -> (source as CoroutineScope).launch(block = ActivationCoroutine(repo, state, target as MutableState<*>, 3) as suspend CoroutineScope.() -> Unit)
            else -> {
                val sum = source as Ref.FloatRef
                val request = target as PlayRequest
                // Bounds are strict: -130 steps by 1, 130 steps by -1, and anything from -120 to
                // 120, including exactly ±120, does nothing.
                if (sum.element < -120f) selectNextChannel(request, repo, state as MutableState<Boolean>, 1, false)
                else if (sum.element > 120f) selectNextChannel(request, repo, state as MutableState<Boolean>, -1, false)
            }
        }
    }
}
