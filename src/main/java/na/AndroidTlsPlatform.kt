package na

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.Android10SocketAdapter
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.internal.tls.BasicCertificateChainCleaner
import okhttp3.internal.tls.CertificateChainCleaner
import okhttpstubs.androidCertificateChainCleaner

class AndroidTlsPlatform : Platform() {

    companion object {

        /**
         * This is the same check that decides whether Android10SocketAdapter heads the provider list.
         */
        val isSupported: Boolean =
            Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * Only providers whose isSupported() is true are kept. Order matters because
     * configureTlsExtensions and getSelectedProtocol use the first one that accepts the socket.
     */
    private val providers: List<SocketAdapter> = listOf(
        if (Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Android10SocketAdapter() else null,
        DeferredSocketAdapter(AndroidSocketAdapter.playProviderFactory),
        DeferredSocketAdapter(ConscryptSocketAdapter.factory),
        DeferredSocketAdapter(BouncyCastleSocketAdapter.factory),
    ).filterNotNull()
        .filter { it.isSupported() }

    // Uses X509TrustManagerExtensions when the trust manager supports them, else the root index
    // from buildTrustRootIndex().
    override fun buildCertificateChainCleaner(manager: X509TrustManager): CertificateChainCleaner {
        var rootIndex: CertificateChainCleaner? = null

        // The constructor throws IllegalArgumentException for a manager it cannot wrap. That case
        // falls back to buildTrustRootIndex(manager).
        val trustManagerExtensions = try {
            X509TrustManagerExtensions(manager)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (trustManagerExtensions != null) {
            rootIndex = androidCertificateChainCleaner(manager, trustManagerExtensions)
        }

        if (rootIndex == null) {
            rootIndex = BasicCertificateChainCleaner(buildTrustRootIndex(manager))
        }

        return rootIndex
    }

    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        providers.firstOrNull { it.matchesSocket(socket) }?.configureTlsExtensions(socket, hostname, protocols)
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return providers.firstOrNull { it.matchesSocket(socket) }?.getSelectedProtocol(socket)
    }

    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        // The answer comes from the platform network security policy for this host.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }
}
