package shim

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs a composable body that gives a value (stringResource, a composition local) with an explicit composer. */
@Suppress("UNCHECKED_CAST")
fun <T> composeValue(composer: Composer, body: @Composable () -> T): T =
    (body as (Composer, Int) -> T).invoke(composer, 0)
