package app.cartv.tv

import androidx.compose.runtime.Composable
import app.cartv.tv.data.Repo

/** The root screen. */
@Composable
fun RadioApp(repo: Repo, hideBars: () -> Boolean) {
}
