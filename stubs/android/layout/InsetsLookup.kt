package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composer
import shim.composeValue

/** layout.InsetsLookup.current(composer) = the window insets: primary system bars, secondary display cutout, tertiary ime. */
object InsetsLookup {
    class Insets(val primary: WindowInsets, val secondary: WindowInsets, val tertiary: WindowInsets)

    fun current(composer: Composer): Insets =
        composeValue(composer) { Insets(WindowInsets.systemBars, WindowInsets.displayCutout, WindowInsets.ime) }
}
