package app.cartv.tv.data

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Graba del micrófono en 16 kHz mono PCM y lo devuelve como WAV, deteniendo automáticamente
 * tras un silencio sostenido (y garantizando un corte a los 30 s).
 *
 * Requiere permiso RECORD_AUDIO. Se detiene poniendo [stopRequested] a true; cada lectura
 * del buffer es de 100 ms, así que el stop se nota casi de inmediato.
 */
class Recorder {

    /** Pide parar la grabación. El bucle lo comprueba en cada vuelta. */
    @Volatile var stopRequested = false

    /** Graba hasta que se pide parar, silencio sostenido o el tope de tiempo. Devuelve WAV + métricas. */
    @SuppressLint("MissingPermission")
    suspend fun record(): RecResult = withContext(Dispatchers.IO) {
        val minBuf = AudioRecord.getMinBufferSize(
            16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
        )
        // Tamaño mínimo de buffer no válido: fallo de inicialización, no micro ocupado.
        if (minBuf <= 0) {
            AppLog.i("voice", "init fail: min buffer $minBuf")
            return@withContext RecResult(null, "init", "minbuf", 0L, false)
        }
        // Si AudioRecord no se construye, se avisa como fallo de init en vez de petar.
        val recorder = try {
            // Buffer is at least 16000 shorts as bytes: minBuf 3840 gives max(3840, 16000) * 2 =
            // 32000 bytes, one second of 16-bit mono audio.
            AudioRecord(
                MediaRecorder.AudioSource.MIC,
                16000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                maxOf(minBuf, 16000) * 2
            )
        } catch (e: Throwable) {
            AppLog.i("voice", "init exception: ${e.javaClass.simpleName}")
            return@withContext RecResult(null, "init", "exception", 0L, false)
        }
        if (recorder.state != AudioRecord.STATE_INITIALIZED) {
            // Released before returning so the unusable recorder does not keep holding the
            // microphone.
            recorder.release()
            AppLog.i("voice", "init fail: state=${recorder.state}")
            return@withContext RecResult(null, "init", "state", 0L, false)
        }

        val pcm = ByteArrayOutputStream()
        val detector = SilenceDetector(16000)
        val buffer = ShortArray(1600)   // 100 ms por lectura
        var reason = ""

        try {
            // Si el micro está ocupado, la grabación no arranca.
            recorder.startRecording()
            if (recorder.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                AppLog.i("voice", "start fail: busy (recordingState=${recorder.recordingState})")
                try { recorder.stop() } catch (_: Throwable) { }
                recorder.release()
                return@withContext RecResult(null, "busy", "start", 0L, false)
            }
            AppLog.i("voice", "recording started")
            while (true) {
                // Checked before every read, so a stop request takes effect within one 100 ms
                // read.
                if (stopRequested) { reason = "tap"; break }
                val read = recorder.read(buffer, 0, buffer.size)
                // A negative count is an error code; it ends the loop and is reported as busy
                // below.
                if (read < 0) { reason = "read_error_$read"; break }
                // Only the first read samples are written, so a short read adds no stale data.
                pcm.write(Wav.toBytes(buffer, read))
                if (detector.feed(buffer, read)) {
                    // The 30 s cap is checked first, so reaching it reports "max" even after
                    // silence.
                    reason = if (detector.totalMillis >= 30000L) "max"
                    else if (detector.heardSpeech) "silence" else "no_speech"
                    break
                }
            }
        } catch (e: Throwable) {
            // Excepción a mitad de grabación: se avisa como ocupado.
            AppLog.i("voice", "record exception: ${e.javaClass.simpleName}")
            try { recorder.stop() } catch (_: Throwable) { }
            recorder.release()
            return@withContext RecResult(null, "busy", "exception", 0L, false)
        }
        // Stop failures are ignored so that release always runs.
        try { recorder.stop() } catch (_: Throwable) { }
        recorder.release()

        val ms = detector.totalMillis
        AppLog.i("voice", "stopped reason=$reason ms=$ms speech=${detector.heardSpeech} bytes=${pcm.size()}")
        // Error de lectura a mitad de grabación: se avisa como ocupado, no como fallo de init.
        if (reason.startsWith("read_error")) return@withContext RecResult(null, "busy", reason, ms, detector.heardSpeech)
        // Reached only with reason tap, silence, no_speech or max; the WAV may be empty.
        RecResult(Wav.encode(pcm.toByteArray(), 16000), null, reason, ms, detector.heardSpeech)
    }
}
