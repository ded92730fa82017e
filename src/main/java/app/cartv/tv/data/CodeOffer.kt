package app.cartv.tv.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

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
) {
    // The list properties' serializers that the serialization plugin builds, as SingletonSupplier calls them.
    companion object {
        @JvmStatic fun revokeSerializer() = ListSerializer(Int.serializer())
    }
}
