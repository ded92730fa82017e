package oa

import okhttp3.internal.platform.android.BouncyCastleSocketAdapter

/** oa.h.a = OkHttp's BouncyCastleSocketAdapter.factory. */
object h {
    val a get() = BouncyCastleSocketAdapter.factory
}
