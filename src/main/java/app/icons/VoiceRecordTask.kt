/*
 * Records speech, uploads it for transcription and starts a search with the text. voiceStatus is
 * Transcribing during the upload and goes back to Idle on every outcome that returns.
 */
package app.icons

import app.cartv.tv.R
import app.cartv.tv.data.AppLog
import app.cartv.tv.data.MResult
import app.cartv.tv.data.Recorder

class VoiceRecordTask(
    private val recorder: Recorder,
    private val viewModel: MoviesViewModel
) {
    /**
     * Upload start time, kept between calls; each call sets it before reading it.
     */
    private var startedAt = 0L

    suspend operator fun invoke() {
        val state = viewModel.voiceStatus
        val rec = recorder.record()
        val wav = rec.wav
        if (wav == null) {
            state.value = VoiceState.Idle
            // An error of "busy" picks the mic-busy message; any other failure gets the generic
            // one.
            viewModel.setError(if (rec.error == "busy") R.string.mic_busy else R.string.movies_mic_failed)
            return
        }
        // Recordings under 600 ms stop here without upload, e.g. 450 ms stops while 600 ms goes
        // on.
        if (rec.ms < 600) {
            state.value = VoiceState.Idle
            viewModel.setError(R.string.mic_nospeech)
            AppLog.i("voice", "too short ${rec.ms}ms, not uploaded")
            return
        }
        state.value = VoiceState.Transcribing
        startedAt = System.currentTimeMillis()
        when (val r = viewModel.moviesApi.voice(wav)) {
            is MResult.Ok -> {
                state.value = VoiceState.Idle
                val elapsed = System.currentTimeMillis() - startedAt
                AppLog.i("voice", "upload ok ${elapsed}ms text=${r.v.text.length}ch")
                // Blank text counts as no speech, so no search starts.
                if (r.v.text.isBlank()) viewModel.setError(R.string.mic_nospeech)
                else {
                    viewModel.searchText = r.v.text
                    viewModel.startSearch(r.v.text)
                }
            }
            else -> {
                state.value = VoiceState.Idle
                AppLog.i("voice", "upload failed ${r::class.simpleName} ${System.currentTimeMillis() - startedAt}ms")
                viewModel.showError(r)
            }
        }
    }
}
