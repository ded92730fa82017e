@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package okhttpstubs

import android.net.http.X509TrustManagerExtensions
import javax.net.ssl.X509TrustManager
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner
import okhttp3.internal.tls.CertificateChainCleaner

/** OkHttp's AndroidCertificateChainCleaner (internal in Kotlin, public to the JVM), as na/AndroidTlsPlatform.kt builds it. */
fun androidCertificateChainCleaner(manager: X509TrustManager, extensions: X509TrustManagerExtensions): CertificateChainCleaner =
    AndroidCertificateChainCleaner(manager, extensions)
