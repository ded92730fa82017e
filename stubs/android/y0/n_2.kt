package y0

import androidx.compose.ui.Modifier

/** y0.n_2 = androidx.compose.ui.Modifier; y0.n_2.a = the empty Modifier (Modifier.Companion). */
object n_2 {
    @JvmField val a: Modifier = Modifier
}
