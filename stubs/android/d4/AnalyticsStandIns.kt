// Stand-ins for media3 analytics internals that callbacks/CallbackAdapter.kt names: a_2 an event's time, m_2 the playback
// stats counters (x, y dropped and rendered counts, v the last data type); not the library's code, no job runs them.
package d4

abstract class a_2

abstract class m_2 {
    abstract var x: Long
    abstract var y: Long
    abstract var v: Int
}
