// Stand-ins for media3's track-selection internals that callbacks/CallbackAdapter.kt names: m_2 the per-group track-info
// factory, j_2 the selector's Parameters, g_2 one track's info; not the library's code, no job runs them.
package r4

interface m_2 { fun g(i: Int, group: v3.f1_2, supports: IntArray): f8.a1_2 }

abstract class j_2

class g_2(rendererIndex: Int, group: v3.f1_2, trackIndex: Int, parameters: j_2, support: Int) {
    init { throw UnsupportedOperationException("stand-in") }
}
