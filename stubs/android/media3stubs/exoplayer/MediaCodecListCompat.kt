package media3stubs.exoplayer

import android.media.MediaCodecInfo

/**
 * Stand-in for media3's MediaCodecUtil.MediaCodecListCompat (private to MediaCodecUtil), which
 * app/media/codec/PlatformHelper.kt implements; not the library's code.
 */
interface MediaCodecListCompat {
    fun getCodecInfoAt(index: Int): MediaCodecInfo
    fun isFeatureRequired(feature: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean
    fun getCodecCount(): Int
    fun isFeatureSupported(feature: String, mimeType: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean
    fun secureDecodersExplicit(): Boolean
}
