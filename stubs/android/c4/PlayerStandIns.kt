// Stand-ins for media3 ExoPlayer internals that callbacks/CallbackAdapter.kt names: h DecoderCounters (g, e two counts), d0_2
// the player (m its playback info, whose N it hands on); not the library's code, no job runs them.
package c4

abstract class h {
    abstract val g: Long
    abstract val e: Long
}

abstract class d0_2 {
    abstract class Info { abstract val N: Any? }
    abstract val m: Info
}
