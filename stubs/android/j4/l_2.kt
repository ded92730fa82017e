// Stand-in for a library internal that app/media/codec/PlatformHelper.kt passes (an option with a default, l); not the library's code.
package j4

class l_2 {
    init { throw UnsupportedOperationException("stand-in") }

    companion object {
        val l: l_2 get() = throw UnsupportedOperationException("stand-in")
    }
}
