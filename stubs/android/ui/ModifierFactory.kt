package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.composed

/** ui.ModifierFactory.wrap(modifier, factory) = modifier.composed(factory); factory is a compiled (Modifier, Composer, Int) -> Modifier. */
object ModifierFactory {
    @Suppress("UNCHECKED_CAST")
    fun wrap(modifier: Modifier, factory: (Modifier, Composer, Int) -> Modifier): Modifier =
        modifier.composed(factory = factory as @Composable Modifier.() -> Modifier)
}
