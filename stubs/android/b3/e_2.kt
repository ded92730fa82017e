package b3

import okhttp3.internal.platform.Platform

/** b3.e_2.H() = OkHttp's Platform.isAndroid, as na/AndroidTlsPlatform.kt reads it. */
object e_2 {
    fun H(): Boolean = Platform.isAndroid
}
