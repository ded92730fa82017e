package media3stubs.exoplayer

import androidx.media3.decoder.CryptoConfig
import androidx.media3.exoplayer.drm.ExoMediaDrm.KeyRequest
import androidx.media3.exoplayer.drm.ExoMediaDrm.OnEventListener
import androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest

/**
 * The members of media3's ExoMediaDrm that app/media/codec/PlatformHelper.kt implements (a DRM that supports nothing), as
 * their own interface: the real one has more members than it implements. Not the library's code.
 */
interface ExoMediaDrm {
    fun release()
    fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray)
    fun queryKeyStatus(sessionId: ByteArray): MutableMap<String, String>
    fun closeSession(sessionId: ByteArray)
    fun provideKeyResponse(scope: ByteArray, response: ByteArray): ByteArray
    fun getProvisionRequest(): ProvisionRequest
    fun provideProvisionResponse(response: ByteArray)
    fun getKeyRequest(scope: ByteArray, schemeDatas: MutableList<Any?>?, keyType: Int, optionalParameters: HashMap<String, String>?): KeyRequest
    fun getCryptoType(): Int
    fun setOnEventListener(listener: OnEventListener)
    fun createCryptoConfig(sessionId: ByteArray): CryptoConfig
    fun requiresSecureDecoder(mimeType: String, sessionId: ByteArray): Boolean
    fun openSession(): ByteArray
}
