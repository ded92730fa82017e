// Stand-ins for media3 extractor internals that callbacks/CallbackAdapter.kt names: f_2 the SEI consumer (c), s_2 a seek map
// (e the sample rate, j the frame count), b_2.d CeaUtil's consume, f0_2 TrackOutput; not the library's code, no job runs them.
package w4

interface f_2 { fun c(l: Long, buffer: y3.n_2) }

abstract class s_2 {
    abstract val e: Long
    abstract val j: Long
}

object b_2 { fun d(l: Long, buffer: y3.n_2, outputs: Array<f0_2>): Unit = throw UnsupportedOperationException("stand-in") }

interface f0_2
