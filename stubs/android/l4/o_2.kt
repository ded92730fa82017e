// Stand-in for a library internal that app/media/codec/PlatformHelper.kt reads (media3's MediaCodecInfo: a its name, h_2 a flag); not the
// library's code.
package l4

class o_2 {
    val a: String get() = throw UnsupportedOperationException("stand-in")
    val h_2: Boolean get() = throw UnsupportedOperationException("stand-in")
}
