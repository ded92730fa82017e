/*
 * Renders a button's text label in one of three styles picked by variant: 0 and 1 differ only in
 * font size, and any other value shows a one-line audio label.
 */
package app.icons

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.cartv.tv.R

internal class ButtonLabel(private val text: String, private val variant: Int) {

    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            0 -> {
                Text(text, fontSize = 24.sp)
            }
            1 -> {
                Text(text, fontSize = 18.sp)
            }
            else -> {
                // The fallback prefixes the audio label resource and appends "▾", e.g. "<audio
                // label>: English ▾".
                Text("${stringResource(R.string.audio_label)}: $text ▾", fontSize = 16.sp, maxLines = 1)
            }
        }
    }
}
