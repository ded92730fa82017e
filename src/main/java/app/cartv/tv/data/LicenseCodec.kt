package app.cartv.tv.data

object LicenseCodec {
    /** Ed25519 public key (base64url, no padding). Verify tokens against this. */
    const val PUBKEY_B64 = "Cu3uhfVfcli2U5s7KdMHyJDr1RecNi4rGuX4SkDlVzc"
    /**
     * Decoded on every access, so callers get a fresh array.
     */
    val PUBKEY: ByteArray get() = java.util.Base64.getUrlDecoder().decode(PUBKEY_B64)

    /** Decode "b64(json).b64(sig)" and verify signature. Returns claims or null on any failure. */
    fun decode(lic: String, pub: ByteArray = PUBKEY): LicenseData? {
        return try {
            val dot = lic.indexOf('.')
            // A missing dot or an empty payload part rejects the token outright.
            if (dot <= 0) return null
            val dec = java.util.Base64.getUrlDecoder()
            val payload = dec.decode(lic.substring(0, dot))
            val sig = dec.decode(lic.substring(dot + 1))
            // Claims are parsed only after the signature check passes over the raw payload bytes.
            if (!Ed25519.verify(pub, payload, sig)) return null
            appJson.decodeFromString(LicenseData.serializer(), payload.toString(Charsets.UTF_8))
        } catch (_: Exception) { null }
    }

    /** Decode + verify + exact device match. */
    fun verify(lic: String, deviceId: String, pub: ByteArray = PUBKEY): LicenseData? {
        val data = decode(lic, pub) ?: return null
        return if (data.d == deviceId) data else null
    }
}
