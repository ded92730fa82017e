package foundation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import shim.composeValue

/** foundation.InsetsLambda(4, insets): the composed factory that pads a modifier by the insets. */
class InsetsLambda(val kind: Int, val insets: WindowInsets) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        composeValue(composer) { modifier.windowInsetsPadding(insets) }
}
