package ra

/** ra.a_2 = OkHttp's okhttp3.internal.tls.BasicCertificateChainCleaner. */
typealias a_2 = okhttp3.internal.tls.BasicCertificateChainCleaner
