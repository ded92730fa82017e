// Stand-ins for media3's MediaCodecUtil.ScoreProvider (w_2) and MediaCodecUtil's alternative mime type (x_2.b), as
// callbacks/CallbackAdapter.kt names them; not the library's code, no job runs them.
package l4

interface w_2 { fun e(obj: Any?): Int }

object x_2 { fun b(format: v3.p_2): String? = throw UnsupportedOperationException("stand-in") }
