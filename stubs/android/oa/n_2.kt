package oa

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.android.SocketAdapter

/**
 * oa.n_2 = OkHttp's okhttp3.internal.platform.android.SocketAdapter; its shrunk members as na/AndroidTlsPlatform.kt
 * calls them: a matchesSocket, b getSelectedProtocol, c isSupported, d configureTlsExtensions (protocol names).
 */
typealias n_2 = SocketAdapter

fun SocketAdapter.a(socket: SSLSocket): Boolean = matchesSocket(socket)

fun SocketAdapter.b(socket: SSLSocket): String? = getSelectedProtocol(socket)

fun SocketAdapter.c(): Boolean = isSupported()

fun SocketAdapter.d(socket: SSLSocket, hostname: String?, protocols: List<String>) =
    configureTlsExtensions(socket, hostname, protocols.map { Protocol.get(it) })
