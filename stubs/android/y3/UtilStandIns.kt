// media3 common util under the shrunk names callbacks/CallbackAdapter.kt uses: n_2 = ParsableByteArray (the real class), a_2 =
// Log.w (o) and Assertions.checkState (i); d_2 stands for its Consumer, h for ListenerSet.Event.
package y3

interface d_2 { fun accept(obj: Any?) }
typealias n_2 = androidx.media3.common.util.ParsableByteArray

interface h { fun invoke(obj: Any?) }

object a_2 {
    fun o(tag: String, message: String) = androidx.media3.common.util.Log.w(tag, message)
    fun i(expression: Boolean) = androidx.media3.common.util.Assertions.checkState(expression)
}

