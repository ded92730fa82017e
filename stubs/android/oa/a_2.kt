package oa

/** oa.a_2 = OkHttp's okhttp3.internal.platform.android.Android10SocketAdapter. */
typealias a_2 = okhttp3.internal.platform.android.Android10SocketAdapter
