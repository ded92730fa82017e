package app.cartv.tv.data

import java.io.File
import java.security.MessageDigest

/**
 * In-app-update helpers: manifest parse via the single [appJson], newer-check,
 * streaming SHA-256 + verify.
 */
object UpdateLogic {
    /**
     * Equal codes are not newer.
     */
    fun isNewer(current: Int, candidate: Int): Boolean = candidate > current

    fun parse(body: String): UpdateInfo? = try {
        appJson.decodeFromString(UpdateInfo.serializer(), body)
    } catch (_: Exception) {
        // A malformed manifest, or one missing versionCode, yields null instead of throwing.
        null
    }

    /** Streaming SHA-256, the file is never held in memory. */
    fun sha256Hex(file: File): String {
        val md = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { ins ->
            val buf = ByteArray(65536)
            while (true) {
                val n = ins.read(buf)
                if (n < 0) break
                md.update(buf, 0, n)
            }
        }
        return md.digest().joinToString("") { "%02x".format(it) }
    }

    /** Integrity gate: file size (when known) + hex-case-insensitive hash match. */
    fun verify(file: File, expected: String, expectedSize: Long = 0L): Boolean {
        if (!file.exists()) return false
        // A size of 0 or less means unknown and skips the length check.
        if (expectedSize > 0 && file.length() != expectedSize) return false
        // A blank expected hash rejects the file, so a manifest without sha256 never verifies.
        if (expected.isBlank()) return false
        return sha256Hex(file).equals(expected.trim(), ignoreCase = true)
    }
}
