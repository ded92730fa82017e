/*
 * Composable label content that draws a string resource at 18 sp. Variant 0 reads the theme's
 * error colour for the text, and any other variant passes 0L so the text call's own colour choice
 * applies.
 */
package app.icons

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import shim.ComposeCalls
import shim.ComposeJava
import shim.composeValue

/** Shows the string [resId] at 18 sp, as a list item label coloured from the theme ([variant] 0) or as a button label. */
class ButtonContentLambda(val resId: Int, val variant: Int) : (Any?, Any?, Any?) -> Any {
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any {
        when (variant) {
            0 -> { composer as Composer; flags as Int
                // When the flags masked by 0x11 equal 16 and the composer is skipping, the group
                // is skipped and the previous output stays.
                if ((flags and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
                else ComposeCalls.text(na.StringResources.string(resId, composer), null, composeValue(composer) { MaterialTheme.colorScheme.error }.value.toLong(), ComposeJava.sp(18), null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
                return Unit }
            else -> { composer as Composer; flags as Int
                if ((flags and 0x11) == 16 && composer.skipping) composer.skipToGroupEnd()
                else ComposeCalls.text(na.StringResources.string(resId, composer), null, 0L, ComposeJava.sp(18), null, null, 0L, null, 0L, 0, false, 1, 0,
                    null, composer, 3072, 3072, 122870)
                return Unit }
        }
    }
}
