package sa

import okio.Buffer

/** sa.h = okio's Buffer; L writeByte, V writeUtf8, p readByteArray, n size (app/media/codec/PlatformHelper.kt). */
typealias h = Buffer

fun Buffer.L(b: Int): Buffer = writeByte(b)

fun Buffer.V(s: String): Buffer = writeUtf8(s)

fun Buffer.p(count: Long): ByteArray = readByteArray(count)

val Buffer.n: Long get() = size
