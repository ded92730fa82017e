package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** v.i_2 = Arrangement: a = Start, c = Top, g(n) = spacedBy(n.dp). */
object i_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start

    @JvmField val c: Arrangement.Vertical = Arrangement.Top

    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
