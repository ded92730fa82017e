package na

import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.tls.CertificateChainCleaner
import okhttp3.internal.tls.TrustRootIndex

/**
 * na.o_2 = OkHttp's okhttp3.internal.platform.Platform under the shrunk names that na/AndroidTlsPlatform.kt overrides
 * and calls: b buildCertificateChainCleaner, c buildTrustRootIndex, d configureTlsExtensions (protocol names),
 * f getSelectedProtocol, h isCleartextTrafficPermitted.
 */
abstract class o_2 : Platform() {
    abstract fun b(manager: X509TrustManager): CertificateChainCleaner

    fun c(manager: X509TrustManager): TrustRootIndex = buildTrustRootIndex(manager)

    abstract fun d(socket: SSLSocket, s: String?, protocols: List<String>)

    abstract fun f(socket: SSLSocket): String?

    abstract fun h(hostname: String): Boolean

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager) = b(trustManager)

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) =
        d(sslSocket, hostname, alpnProtocolNames(protocols))

    override fun getSelectedProtocol(sslSocket: SSLSocket) = f(sslSocket)

    override fun isCleartextTrafficPermitted(hostname: String) = h(hostname)
}
