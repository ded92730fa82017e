package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import shim.composeValue

/** layout.ComposedLambda(3, 3): the composed factory that pads a modifier by the display cutout. */
class ComposedLambda(val kind: Int, val arity: Int) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        composeValue(composer) { modifier.windowInsetsPadding(WindowInsets.displayCutout) }
}
