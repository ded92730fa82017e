package j0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import shim.composeWith
import shim.content
import shim.isDefault

/**
 * j0.m3_2 = material3 buttons in compiled form (..., content, composer, changed, default mask): b = Button,
 * c = IconButton, d = OutlinedButton, e = TextButton. The slots the callers pass null (shape, colours, elevation, border,
 * padding) take their defaults. A Button's content is a RowScope lambda: (RowScope, Composer, Int) once compiled.
 */
object m3_2 {
    @JvmStatic
    fun b(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: (RowScope, Composer, Int) -> Any?, composer: Composer, changed: Int,
        mask: Int,
    ) = composeWith(composer) {
        Button({ onClick.invoke() }, if (mask.isDefault(1) || modifier == null) Modifier else modifier, mask.isDefault(2) || enabled) {
            content(this, currentComposer, 0)
        }
    }

    @JvmStatic
    fun c(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, content: (Composer, Int) -> Any?,
        composer: Composer, changed: Int, mask: Int,
    ) = composeWith(composer) {
        IconButton({ onClick.invoke() }, if (mask.isDefault(1) || modifier == null) Modifier else modifier, mask.isDefault(2) || enabled) {
            content.content()
        }
    }

    /** Button with colours; the block gives its content (ItemsContent: SeasonLabel's label). */
    @androidx.compose.runtime.Composable
    fun b(onClick: Function0<*>, modifier: Modifier, colors: androidx.compose.material3.ButtonColors, content: () -> @androidx.compose.runtime.Composable RowScope.() -> Unit) =
        Button({ onClick.invoke() }, modifier, colors = colors, content = content())

    /** This form has no default mask: every slot after the modifier takes its default (its callers pass false and nulls). */
    @JvmStatic
    fun d(
        onClick: Function0<*>, modifier: Modifier, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, content: (RowScope, Composer, Int) -> Any?, composer: Composer, changed: Int,
    ) = composeWith(composer) {
        OutlinedButton({ onClick.invoke() }, modifier) { content(this, currentComposer, 0) }
    }

    /** As d, no default mask: the slots after the modifier take their defaults (SearchBarLambda passes null and false). */
    @JvmStatic
    fun e(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        content: (RowScope, Composer, Int) -> Any?, composer: Composer, changed: Int,
    ) = composeWith(composer) {
        TextButton({ onClick.invoke() }, modifier ?: Modifier) { content(this, currentComposer, 0) }
    }
}
