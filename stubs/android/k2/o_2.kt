// Stand-in for a library interface that app/media/codec/PlatformHelper.kt implements (s, v: its two factory members);
// not the library's code.
package k2

interface o_2 {
    fun s(): s4.q_2
    fun v(option: j4.l_2, listener: j4.i_2): s4.q_2
}
