package shim

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable body with an explicit composer: the UI files call library composables in
 * their compiled form (..., composer, changed), and the shims for those forms call the real
 * composable through this. A composable lambda is, once compiled, a (Composer, Int) -> Unit.
 */
@Suppress("UNCHECKED_CAST")
fun composeWith(composer: Composer, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** A compiled composable lambda ((Composer, Int) -> Unit) called from composable code. */
@Composable
fun ((Composer, Int) -> Any?).content() {
    invoke(androidx.compose.runtime.currentComposer, 0)
}

/** True when bit i of a default mask is set: that parameter takes its default value. */
fun Int.isDefault(i: Int): Boolean = this and (1 shl i) != 0
