package x

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.dp

/** x.a_2(minSize) = GridCells.Adaptive(minSize.dp) (its constructor once compiled takes the dp as a float). */
fun a_2(minSize: Float): GridCells = GridCells.Adaptive(minSize.dp)
