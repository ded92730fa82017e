package composestubs

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import kotlin.coroutines.Continuation

/** Animatable.animateTo with its defaults, in the compiled form c2/ActivationCoroutine.kt (variant 6) calls (stand-in). */
object AnimatableCalls {
    fun animateTo(
        animatable: Animatable<*, *>, targetValue: Any?, animationSpec: AnimationSpec<*>, initialVelocity: Any?,
        continuation: Continuation<*>, defaults: Int,
    ): Any? = throw UnsupportedOperationException("stand-in")
}
