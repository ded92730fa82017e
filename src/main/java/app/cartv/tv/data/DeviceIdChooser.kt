package app.cartv.tv.data

import java.security.MessageDigest

/**
 * Logique pure du choix d'identité, sans dépendance Android
 * (les props et l'ANDROID_ID sont passés en lambda/argument).
 */
object DeviceIdChooser {
    /**
     * 17 characters, with I, O and Q excluded.
     */
    private val VIN = Regex("[A-HJ-NPR-Z0-9]{17}")
    private val BYDV = Regex("BYD[0-9A-F]{16}")

    /** Ordre de priorité des props, du plus précis au plus générique. */
    val PROPS = listOf("sys.vin", "persist.sys.dms.config.vin", "sys.virtual.vin", "persist.sys.cloud.last_vin")

    /**
     * @param getprop lecture d'une propriété système (null si absente)
     * @param androidId ANDROID_ID de repli
     * @return l'identité choisie, ou null → l'appelant génère un UUID persistant
     */
    fun choose(getprop: (String) -> String?, androidId: String?): DeviceIdentity? {
        // Real VIN keys are checked before virtual ones; a value that does not match the pattern
        // is skipped, not treated as an error.
        for (k in listOf("sys.vin", "persist.sys.dms.config.vin")) {
            val v = getprop(k)?.trim() ?: continue
            if (VIN.matches(v)) return make("vin", v)
        }
        for (k in listOf("sys.virtual.vin", "persist.sys.cloud.last_vin")) {
            val v = getprop(k)?.trim() ?: continue
            if (BYDV.matches(v)) return make("bydv", v)
        }
        androidId?.trim()?.takeIf { it.isNotEmpty() }?.let { return make("aid", it) }
        return null
    }

    private fun make(source: String, value: String) = DeviceIdentity(hash(source, value), source)

    /**
     * Prefixing the source keeps equal values from different sources apart; 32 hex characters keep
     * the first 16 of the 32 digest bytes.
     */
    fun hash(source: String, value: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest("$source:$value".toByteArray())
            .joinToString("") { "%02x".format(it) }
            .take(32)
}
