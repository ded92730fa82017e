// Stand-in for media3's MediaCodecAdapter.Factory under the shrunk name that app/media/codec/PlatformHelper.kt
// implements (p = createAdapter); not the library's code.
package l4

interface k_2 {
    fun p(configuration: d4.g_2): l_2
}
