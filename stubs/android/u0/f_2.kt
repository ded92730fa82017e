package u0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda

/**
 * u0.f_2.b(key, block, composer) = rememberComposableLambda(key, true, block): a composable lambda kept by the composer.
 * A DaysLeftLambda (a class with a composable invoke(receiver), not a compiled lambda) goes in its compiled form.
 */
object f_2 {
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): androidx.compose.runtime.internal.ComposableLambda = shim.composeValue(composer) {
        val compiled = (block as? app.icons.DaysLeftLambda)?.let { d -> { scope: Any?, c: Composer, _: Int -> shim.composeWith(c) { d(scope) } } }
        rememberComposableLambda(key, true, compiled ?: block)
    }
}
