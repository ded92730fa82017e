// Stand-ins for media3's cue internals that callbacks/CallbackAdapter.kt (kind 22) names: h the cue collector (c all groups,
// j the start time, b hands a group on), a_2 one cue event (a cues, b time, c duration), g_2 a timed cue group; not the
// library's code, no job runs them.
package t5

abstract class h {
    abstract val c: MutableList<g_2>
    abstract val j: Long
    abstract fun b(group: g_2)
}

abstract class a_2 {
    abstract val a: Any?
    abstract val b: Long
    abstract val c: Any?
}

class g_2(timeUs: Long, cues: Any?) { init { throw UnsupportedOperationException("stand-in") } }
