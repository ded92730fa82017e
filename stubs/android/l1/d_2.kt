package l1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * l1.d_2 = ImageVector.Builder as the material icons make it (24 dp, viewport 24); a = addPath of a
 * filled path, b = build.
 */
class d_2(name: String) {
    val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)

    fun b(): ImageVector = builder.build()

    companion object {
        fun a(b: d_2, nodes: List<PathNode>, fill: Brush) {
            b.builder.addPath(nodes, fill = fill)
        }
    }
}
