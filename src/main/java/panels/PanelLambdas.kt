/*
 * One class serves as two slot lambdas, and the constructor used decides which. When close is set,
 * invoke draws ReportProblemPanel again; otherwise it draws the stored icon tinted white. It
 * always returns Unit.
 */
package panels

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.ReportProblemPanel
import shim.composeWith

/**
 * ScreenWidgets.kt's lambdas: (close, changed) re-runs ReportProblemPanel on recomposition; (kind, icon) is
 * ActionBox's button content, the icon in white.
 */
class PanelLambdas private constructor(
    private val close: Function1<*, *>?, private val changed: Int, private val icon: ImageVector?,
) : (Composer, Int) -> Any? {
    constructor(close: Function1<*, *>, changed: Int) : this(close, changed, null)

    constructor(kind: Int, icon: ImageVector) : this(null, kind, icon)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int): Any? {
        if (close != null) {
            ReportProblemPanel(close as Function1<Any?, Any?>, composer, shim.ComposeCalls.updateChangedFlags(changed or 1))
        } else if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composeWith(composer) { Icon(icon!!, null, tint = Color.White) }
        }
        return Unit
    }
}
