package q1

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/** q1.z_2.a(modifier, key, block) = Modifier.pointerInput(key, block): block is a suspend PointerInputScope lambda once compiled. */
object z_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(modifier: Modifier, key: Any?, block: Function2<*, *, *>): Modifier =
        modifier.pointerInput(key) { (block as suspend PointerInputScope.() -> Unit).invoke(this) }
}
