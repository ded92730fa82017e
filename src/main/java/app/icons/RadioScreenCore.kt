package app.icons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import shim.composeWith

/**
 * The call forms with an explicit composer (..., changed, composer) of RadioScreenComponents' members that the shared
 * lambdas (ScreenLambdas, ComposeContentSwitch) call, as extensions of the object
 * RadioScreenComponents.
 */
fun RadioScreenComponents.Divider(changed: Int, composer: Composer) = composeWith(composer) { app.icons.Divider() }

fun RadioScreenComponents.iconForKey(key: String): ImageVector = app.icons.iconForKey(key)

/** A spinner in the middle of the space it fills. */
fun RadioScreenComponents.loadingBox(changed: Int, composer: Composer) = composeWith(composer) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}
