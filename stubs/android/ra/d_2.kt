package ra

import java.security.cert.X509Certificate
import okhttp3.internal.tls.TrustRootIndex

/** ra.d_2 = OkHttp's okhttp3.internal.tls.TrustRootIndex, whose findByIssuerAndSignature na/CustomTrustRootIndex.kt implements as a. */
interface d_2 : TrustRootIndex {
    fun a(certificate: X509Certificate): X509Certificate?

    override fun findByIssuerAndSignature(cert: X509Certificate) = a(cert)
}
