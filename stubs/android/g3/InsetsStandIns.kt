// Stand-ins for androidx.core's OnApplyWindowInsetsListener (i_2), WindowInsetsCompat (y0_2: a its impl, whose o(type) is
// isVisible; a() the platform insets; b wraps them) and ViewCompat's dispatch (n_2.b), as callbacks/CallbackAdapter.kt
// names them; not the library's code, no job runs them.
package g3

import android.view.View
import android.view.WindowInsets

interface i_2 { fun f(view: View, insets: y0_2): y0_2 }

abstract class y0_2 {
    abstract class Impl { abstract fun o(type: Int): Boolean }
    abstract val a: Impl
    abstract fun a(): WindowInsets?

    companion object {
        fun b(view: View, insets: WindowInsets): y0_2 = throw UnsupportedOperationException("stand-in")
    }
}

object n_2 { fun b(view: View, insets: WindowInsets): WindowInsets = throw UnsupportedOperationException("stand-in") }
