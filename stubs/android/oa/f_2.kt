package oa

import okhttp3.internal.platform.android.AndroidSocketAdapter

/** oa.f_2.f = OkHttp's AndroidSocketAdapter.playProviderFactory. */
object f_2 {
    val f get() = AndroidSocketAdapter.playProviderFactory
}
