// Stand-in for a library internal that app/media/codec/PlatformHelper.kt reads (media3's MediaCodecInfo: a its name, h_2 a flag); not the
// library's code.
package l4

class o_2 {
    val a: String get() = throw UnsupportedOperationException("stand-in")
    val h_2: Boolean get() = throw UnsupportedOperationException("stand-in")
}

/** b the mime type, c(format, flag) whether the codec takes the format, as callbacks/CallbackAdapter.kt reads them (stand-in). */
val o_2.b: String get() = throw UnsupportedOperationException("stand-in")
fun o_2.c(format: v3.p_2, flag: Boolean): Boolean = throw UnsupportedOperationException("stand-in")
