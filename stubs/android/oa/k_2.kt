package oa

import okhttp3.internal.platform.android.ConscryptSocketAdapter

/** oa.k_2.a = OkHttp's ConscryptSocketAdapter.factory. */
object k_2 {
    val a get() = ConscryptSocketAdapter.factory
}
