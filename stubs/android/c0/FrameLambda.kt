// Stand-in for the per-frame callback of a Compose animation loop that c2/ActivationCoroutine.kt (variant 7) hands to
// withFrameNanos; not the library's code, no job runs it.
package c0

class FrameLambda(state: androidx.compose.runtime.MutableState<*>, onFrame: p.g0_2, progress: kotlin.jvm.internal.Ref.FloatRef, scope: kotlinx.coroutines.CoroutineScope, kind: Int) :
    Function1<Long, Any?> {
    init { throw UnsupportedOperationException("stand-in") }
    override fun invoke(frameTimeNanos: Long): Any? = throw UnsupportedOperationException("stand-in")
}
