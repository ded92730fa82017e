package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/** v.f_2(space, rtlMirror, alignment) = Arrangement.spacedBy(space.dp, alignment) for a column (SpacedAligned). */
fun f_2(space: Float, rtlMirror: Boolean, alignment: Alignment.Vertical): Arrangement.Vertical =
    Arrangement.spacedBy(space.dp, alignment)

/** v.h(2, 1): the alignment lambda that SpacedAligned gets from spacedBy(space, Alignment.CenterVertically). */
fun h(arity: Int, variant: Int): Alignment.Vertical = Alignment.CenterVertically
