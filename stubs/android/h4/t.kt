// Stand-in for media3's ExoMediaDrm under the shrunk member names that app/media/codec/PlatformHelper.kt implements
// (a release, c restoreKeys, d queryKeyStatus, g closeSession, i provideKeyResponse, l getProvisionRequest,
// m provideProvisionResponse, n getKeyRequest, q getCryptoType, t setOnEventListener, w createCryptoConfig,
// y requiresSecureDecoder, z openSession); not the library's code.
package h4

interface t {
    fun a()
    fun c(bytes: ByteArray, otherBytes: ByteArray)
    fun d(bytes: ByteArray): MutableMap<String, String>
    fun g(bytes: ByteArray)
    fun i(bytes: ByteArray, otherBytes: ByteArray): ByteArray
    fun l(): s_2
    fun m(bytes: ByteArray)
    fun n(bytes: ByteArray, list: MutableList<Any?>?, type: Int, map: HashMap<String, String>?): r_2
    fun q(): Int
    fun t(event: d_2)
    fun w(bytes: ByteArray): b4.b_2
    fun y(str: String, bytes: ByteArray): Boolean
    fun z(): ByteArray
}
