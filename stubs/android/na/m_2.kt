// Stand-in for a library internal that app/media/codec/PlatformHelper.kt calls (Compose's Offset(x, y) as a packed long, c, and Guava's
// all-as-list of futures, x); not the library's code: only the members the decompiled file uses. e = ContextCompat.checkSelfPermission
// (ActionLambda's voice button).
package na

object m_2 {
    fun c(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffff_ffffL)

    fun e(context: android.content.Context, permission: String): Int =
        androidx.core.content.ContextCompat.checkSelfPermission(context, permission)

    fun x(list: List<v3.f0_2>): j8.x_2 = throw UnsupportedOperationException("stand-in")
}
