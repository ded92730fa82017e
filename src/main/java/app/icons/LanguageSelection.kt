package app.icons

import android.app.Activity
import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.cartv.tv.data.Repo

/**
 * LanguageMenuContent's item click: the chosen code goes to the menu's state; a language other than the
 * current one is saved and the activity recreated so it takes effect (as LanguageToggle does).
 */
class LanguageSelection(
    private val lang: String,
    private val currentLanguage: String,
    private val repo: Repo,
    private val context: Context,
    private val selected: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        selected.value = lang
        if (lang != currentLanguage) {
            repo.prefs.lang = lang
            (context as? Activity)?.recreate()
        }
    }
}

// A language menu item's label.
@Composable
fun MenuItemText(label: String) = Text(label)
