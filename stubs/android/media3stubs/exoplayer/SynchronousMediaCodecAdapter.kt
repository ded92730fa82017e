package media3stubs.exoplayer

import android.media.MediaCodec
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter

/** Stand-in for media3's SynchronousMediaCodecAdapter, whose constructor is private; not the library's code, no job runs it. */
object SynchronousMediaCodecAdapter {
    fun create(codec: MediaCodec, loudnessCodecController: LoudnessCodecController?): MediaCodecAdapter =
        throw UnsupportedOperationException("stand-in")
}
