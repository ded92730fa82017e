package app.cartv.tv.data

import kotlinx.serialization.Serializable

/**
 * App-update manifest. [versionCode] drives the newer-check, [sha256] is the
 * integrity gate before install, [url] the APK.
 */
@Serializable
data class UpdateInfo(
    val versionCode: Int,
    val versionName: String = "",
    val sha256: String = "",
    val size: Long = 0L,
    val url: String = "",
    val notes: String? = null,
)
