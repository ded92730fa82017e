package oa

/** oa.m_2 = OkHttp's okhttp3.internal.platform.android.DeferredSocketAdapter. */
typealias m_2 = okhttp3.internal.platform.android.DeferredSocketAdapter
