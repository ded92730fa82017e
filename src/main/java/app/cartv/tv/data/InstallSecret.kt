/*
 * Generates a random install secret: 32 SecureRandom bytes written as 64 lowercase hex characters.
 */
package app.cartv.tv.data

import java.security.SecureRandom

object InstallSecret {
    fun generate(rnd: SecureRandom = SecureRandom()): String {
        val bytes = ByteArray(32)
        rnd.nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
