/*
 * Fills a dropdown menu with four fixed language entries, each shown by its own label text. Each
 * entry gets a LanguageSelection click handler built from its language code, the current language,
 * the repo, the context and the shared onLanguageSelected state.
 */
package app.icons

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cartv.tv.data.Repo

class LanguageMenuContent(
    private val currentLanguage: String,
    private val repo: Repo,
    private val context: Context,
    private val onLanguageSelected: MutableState<String>,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        listOf("ru" to "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "hy" to "\u0540\u0561\u0575\u0565\u0580\u0565\u0576", "en" to "English", "pt" to "Portugu\u00eas").forEach { (lang, label) ->
            val onClick = remember(lang, currentLanguage, repo, context) {
                LanguageSelection(lang, currentLanguage, repo, context, onLanguageSelected)
            }
            // Each entry is at least 56 dp tall.
            DropdownMenuItem({ MenuItemText(label) }, onClick, Modifier.heightIn(min = 56.dp))
        }
    }
}
