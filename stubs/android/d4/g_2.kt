// Stand-in for a library internal that app/media/codec/PlatformHelper.kt reads (media3's MediaCodecAdapter.Configuration: a_3 the codec info,
// b the format, d the surface, e the crypto, f the loudness controller); not the library's code.
package d4

class g_2 {
    val a_3: Any? get() = throw UnsupportedOperationException("stand-in")
    val b: Any? get() = throw UnsupportedOperationException("stand-in")
    val d: Any? get() = throw UnsupportedOperationException("stand-in")
    val e: Any? get() = throw UnsupportedOperationException("stand-in")
    val f: Any? get() = throw UnsupportedOperationException("stand-in")
}
