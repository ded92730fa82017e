package m0

import androidx.compose.runtime.Composer

/** m0.l_2.a = Composer.Empty, the marker of a slot that holds nothing yet. */
object l_2 {
    @JvmField val a: Any? = Composer.Empty
}
