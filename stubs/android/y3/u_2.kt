// Stand-in for a library internal that app/media/codec/PlatformHelper.kt calls (media3's Util: a = SDK_INT, N a parse of one line); not the
// library's code: only the members the decompiled file uses.
package y3

object u_2 {
    val a: Int get() = androidx.media3.common.util.Util.SDK_INT

    fun N(line: String?): Any = throw UnsupportedOperationException("stand-in")
}
