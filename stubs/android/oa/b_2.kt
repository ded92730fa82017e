@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package oa

import android.net.http.X509TrustManagerExtensions
import javax.net.ssl.X509TrustManager
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner
import okhttp3.internal.tls.CertificateChainCleaner

/** oa.b_2(manager, extensions) = OkHttp's AndroidCertificateChainCleaner (internal in Kotlin, public to the JVM). */
fun b_2(manager: X509TrustManager, extensions: X509TrustManagerExtensions): CertificateChainCleaner =
    AndroidCertificateChainCleaner(manager, extensions)
