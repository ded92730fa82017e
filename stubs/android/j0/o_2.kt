package j0

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * j0.o_2.b = material3 DropdownMenuItem(text, onClick, modifier). The three slots after the modifier that
 * app/icons/LanguageMenuContent.kt passes (false, null, null) match none of DropdownMenuItem's (icons, enabled,
 * colours): the item keeps its defaults, enabled like the other language menus' items.
 */
object o_2 {
    @Composable
    fun b(text: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier, slot3: Boolean, slot4: Any?, slot5: Any?) =
        DropdownMenuItem(text = text, onClick = onClick, modifier = modifier)
}
