package media3stubs.exoplayer

import androidx.media3.common.Format
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo

/** Stand-in for media3's MediaCodecInfo.isCodecProfileAndLevelSupported (private); no job runs it. */
fun MediaCodecInfo.isCodecProfileAndLevelSupported(format: Format, checkPerformanceCapabilities: Boolean): Boolean =
    throw UnsupportedOperationException("stand-in")
