package app.cartv.tv.data

import kotlinx.serialization.Serializable

/**
 * Предложение обновления кода: версия, хэш и размер пейлоада,
 * минимальная версия оболочки, адрес пейлоада и revoke-лист.
 */
@Serializable
data class CodeOffer(
    val versionCode: Int = 0,
    val versionName: String = "",
    val sha256: String = "",
    val size: Long = 0,
    val minShell: Int = 0,
    val url: String = "",
    val revoke: List<Int> = emptyList()
)
