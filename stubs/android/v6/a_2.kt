package v6

import androidx.compose.ui.graphics.vector.ImageVector

/** v6.a_2.b: the cached "Filled.Refresh" vector of the material icons (built on first use). */
object a_2 {
    @JvmField
    var b: ImageVector? = null
}

/**
 * v6.a_2.t in n9/Uuid.kt: the Kotlin standard library's internal Long.formatBytesInto, which writes bytes
 * [startIndex, endIndex) of [value] (most significant first) as two lowercase hex digits each into [dst] at [dstOffset].
 */
fun a_2.t(value: Long, dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int) {
    var at = dstOffset
    for (i in startIndex until endIndex) {
        val byte = (value shr (56 - 8 * i)).toInt() and 0xff
        dst[at++] = "0123456789abcdef"[byte shr 4].code.toByte()
        dst[at++] = "0123456789abcdef"[byte and 0xf].code.toByte()
    }
}
