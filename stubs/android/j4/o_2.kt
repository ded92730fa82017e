// Stand-in for a library internal that app/media/codec/PlatformHelper.kt builds from an option and a listener; not the library's code.
package j4

class o_2(option: l_2, listener: i_2?) : s4.q_2 {
    init { throw UnsupportedOperationException("stand-in") }
}
