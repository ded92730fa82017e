package fa

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * fa.k_2 in the UI = PathBuilder: r moveTo, k curveTo, l curveToRelative, t reflectiveCurveToRelative,
 * o horizontalLineToRelative, p lineTo, w verticalLineTo, q lineToRelative, j close, m the nodes.
 */
class k_2(@Suppress("UNUSED_PARAMETER") i: Int) {
    private val b = PathBuilder()

    val m: List<PathNode> get() = b.nodes

    fun j() { b.close() }

    fun k(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { b.curveTo(x1, y1, x2, y2, x3, y3) }

    fun l(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        b.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }

    fun o(dx: Float) { b.horizontalLineToRelative(dx) }

    fun p(x: Float, y: Float) { b.lineTo(x, y) }

    fun q(dx: Float, dy: Float) { b.lineToRelative(dx, dy) }

    fun r(x: Float, y: Float) { b.moveTo(x, y) }

    fun t(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { b.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }

    fun w(y: Float) { b.verticalLineTo(y) }
}
