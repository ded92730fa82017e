package na

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import oa.a
import oa.b
import oa.c
import oa.d

class AndroidTlsPlatform : o_2() {

    companion object {

        /**
         * This is the same check that decides whether oa.a_2 heads the provider list.
         */
        val isSupported: Boolean =
            b3.e_2.H() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * Only providers whose c() is true are kept. Order matters because d and f use the first one
     * that accepts the socket.
     */
    private val providers: List<oa.n_2> = listOf(
        if (b3.e_2.H() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) oa.a_2() else null,
        oa.m_2(oa.f_2.f),
        oa.m_2(oa.k_2.a),
        oa.m_2(oa.h.a),
    ).filterNotNull()
        .filter { it.c() }

    // Uses X509TrustManagerExtensions when the trust manager supports them, else the root index from c().
    override fun b(manager: X509TrustManager): okhttp3.internal.tls.CertificateChainCleaner {
        var rootIndex: okhttp3.internal.tls.CertificateChainCleaner? = null

        // The constructor throws IllegalArgumentException for a manager it cannot wrap. That case
        // falls back to c(manager).
        val trustManagerExtensions = try {
            X509TrustManagerExtensions(manager)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (trustManagerExtensions != null) {
            rootIndex = oa.b_2(manager, trustManagerExtensions)
        }

        if (rootIndex == null) {
            rootIndex = ra.a_2(c(manager))
        }

        return rootIndex
    }

    override fun d(socket: SSLSocket, s: String?, protocols: List<String>) {
        providers.firstOrNull { it.a(socket) }?.d(socket, s, protocols)
    }

    override fun f(socket: SSLSocket): String? {
        return providers.firstOrNull { it.a(socket) }?.b(socket)
    }

    override fun h(hostname: String): Boolean {
        // The answer comes from the platform network security policy for this host.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }
}
