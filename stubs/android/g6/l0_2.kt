// Stand-in for a library internal that app/media/codec/PlatformHelper.kt passes on (media3's loudness codec controller); not the library's
// code.
package g6

class l0_2 {
    init { throw UnsupportedOperationException("stand-in") }
}

/** o: the outputs callbacks/CallbackAdapter.kt hands to w4.b_2.d (stand-in). */
val l0_2.o: Any? get() = throw UnsupportedOperationException("stand-in")
