package app.icons

import android.content.Context
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.cartv.tv.data.Repo

class LanguageMenuContent(
    private val currentLanguage: String,
    private val repo: Repo,
    private val context: Context,
    private val onLanguageSelected: m0.y0_2<String>,
) {
    @Composable
    operator fun invoke(columnScope: v.v_2) {
        // Each entry pairs a language code with its label. List order is menu order.
        listOf("ru" to "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "hy" to "\u0540\u0561\u0575\u0565\u0580\u0565\u0576", "en" to "English", "pt" to "Portugu\u00eas").forEach { (lang, label) ->
            val lazyState = remember(lang, currentLanguage, repo, context) {
                LanguageSelection(lang, currentLanguage, repo, context, onLanguageSelected)
            }
            j0.o_2.b({ MenuItemText(label) }, lazyState, c_2.h(y0.n_2.a, 56f, 0f, 2), false, null, null)
        }
    }
}
