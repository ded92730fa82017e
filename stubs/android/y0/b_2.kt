package y0

import androidx.compose.ui.Alignment

/** y0.b_2 = Alignment.Companion: m = TopStart, q = Center, v = Top, w = CenterVertically, y = Start, z = CenterHorizontally. */
object b_2 {
    @JvmField val m: Alignment = Alignment.TopStart

    @JvmField val q: Alignment = Alignment.Center

    @JvmField val v: Alignment.Vertical = Alignment.Top

    @JvmField val w: Alignment.Vertical = Alignment.CenterVertically

    @JvmField val y: Alignment.Horizontal = Alignment.Start

    @JvmField val z: Alignment.Horizontal = Alignment.CenterHorizontally
}
