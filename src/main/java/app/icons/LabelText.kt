/*
 * Shows text at a size chosen by variant: 0 gives 18sp, 1 capitalizes the first character at 16sp,
 * and any other value shows plain 16sp.
 */
package app.icons

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

class LabelText(@JvmField val text: String, @JvmField val variant: Int) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> Text(text, fontSize = 18.sp)
            1 -> Text(text.replaceFirstChar { it.uppercase() }, fontSize = 16.sp)
            else -> Text(text, fontSize = 16.sp)
        }
    }
}
