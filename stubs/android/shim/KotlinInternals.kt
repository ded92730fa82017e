package shim

/** Members of the Kotlin standard library that are internal there. */
object KotlinInternals {
    /**
     * Long.formatBytesInto (kotlin.uuid): writes bytes [startIndex, endIndex) of [value] (most significant first) as two
     * lowercase hex digits each into [dst] at [dstOffset].
     */
    fun formatBytesInto(value: Long, dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int) {
        var at = dstOffset
        for (i in startIndex until endIndex) {
            val byte = (value shr (56 - 8 * i)).toInt() and 0xff
            dst[at++] = "0123456789abcdef"[byte shr 4].code.toByte()
            dst[at++] = "0123456789abcdef"[byte and 0xf].code.toByte()
        }
    }
}
