package u0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda

/** u0.f_2.b(key, block, composer) = rememberComposableLambda(key, true, block): a composable lambda kept by the composer. */
object f_2 {
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): a_2 = shim.composeValue(composer) { rememberComposableLambda(key, true, block) }
}
