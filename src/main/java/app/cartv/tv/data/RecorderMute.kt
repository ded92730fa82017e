package app.cartv.tv.data

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Whether the system silences this app's microphone (a hardware or privacy mute): 1 when it does,
 * 0 when it does not, -1 when the recorder can't tell (no recorder, no recording configuration).
 */
@SuppressLint("MissingPermission")
suspend fun Recorder.hardwareMuted(): Int = withContext(Dispatchers.IO) {
    try {
        val minBuf = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        if (minBuf <= 0) return@withContext -1
        val rec = AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBuf * 2)
        try {
            if (rec.state != AudioRecord.STATE_INITIALIZED) return@withContext -1
            rec.startRecording()
            val config = rec.activeRecordingConfiguration ?: return@withContext -1
            if (config.isClientSilenced) 1 else 0
        } finally {
            try { rec.stop() } catch (_: Throwable) { }
            rec.release()
        }
    } catch (t: Throwable) {
        -1
    }
}
