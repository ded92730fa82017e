package app.icons

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ItemsContent(private val state: MoviesViewModel) {
    @Composable
    @Suppress("UNUSED")
    operator fun invoke(item: w.b_2, itemIndex: Int) {
        val selected = itemIndex == state.seasonIndex.value
        // Keyed on state and index so the click action is rebuilt only when either changes.
        val onClick = remember(state, itemIndex) { SetStateAction(state, itemIndex) }
        // The selected item takes its colors from j0.r_2.a() and never reads the scheme cache.
        val colors = if (selected) {
            j0.r_2.a()
        } else {
            // Built once and cached on the color scheme.
            val scheme = j0.o0_2.a.current
            scheme.L ?: j0.q_2(
                j0.o0_2.c(scheme, 32),
                j0.o0_2.c(scheme, l0.k_2.c),
                f1.u_2.c(0.12f, j0.o0_2.c(scheme, l0.k_2.a)),
                f1.u_2.c(0.38f, j0.o0_2.c(scheme, l0.k_2.b)),
            ).also { scheme.L = it }
        }
        j0.m3_2.b(onClick, c_2.h(y0.n_2.a, 56f, 0f, 2), colors = colors) {
            SeasonLabel(state, itemIndex)
        }
    }
}
