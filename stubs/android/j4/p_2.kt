// Stand-in for media3's MediaCodecListCompat (private to MediaCodecUtil) under the shrunk member names that
// app/media/codec/PlatformHelper.kt implements (f getCodecInfoAt, j isFeatureRequired, k getCodecCount,
// u isFeatureSupported, x secureDecodersExplicit); not the library's code.
package j4

import android.media.MediaCodecInfo

interface p_2 {
    fun f(id: Int): MediaCodecInfo
    fun j(str: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean
    fun k(): Int
    fun u(namesFilter: String, mimes: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean
    fun x(): Boolean
}
