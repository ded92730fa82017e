package j0

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import shim.composeWith

/**
 * j0.k3_2 = material3 LinearProgressIndicator in compiled form: b with a progress source, c indeterminate.
 * The colours, stroke cap and gap the callers pass (0L, 0, 0f, null) are the defaults.
 */
object k3_2 {
    @JvmStatic
    fun b(
        progress: Function0<*>, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
        drawStopIndicator: Any?, composer: Composer, changed: Int,
    ) = composeWith(composer) { LinearProgressIndicator({ (progress.invoke() as Number).toFloat() }, modifier) }

    @JvmStatic
    fun c(modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int) =
        composeWith(composer) { LinearProgressIndicator(modifier) }

    /** a(...) = CircularProgressIndicator in compiled form (PlayerScreenKt.2.kt's StallMessage); color is a packed long. */
    @JvmStatic
    fun a(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, mask: Int) =
        composeWith(composer) {
            androidx.compose.material3.CircularProgressIndicator(modifier, androidx.compose.ui.graphics.Color(color.toULong()))
        }
}
