package b4

/** b4.b_2 = media3's CryptoConfig. */
typealias b_2 = androidx.media3.decoder.CryptoConfig
