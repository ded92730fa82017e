package app.icons;

import app.cartv.tv.data.AppLog;
import app.cartv.tv.data.ReleasePaging;

public final class ViewModelAction implements kotlin.jvm.functions.Function0<Object> {
    public final MoviesViewModel viewModel;

    public final int mode;

    public ViewModelAction(MoviesViewModel moviesViewModel, int i) {
        mode = i;
        viewModel = moviesViewModel;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 1 are identical, as are 3, 4 and 6. Mode 2 returns the pending cancels
        // instead of q8.x_2.a.
        switch (mode) {
            case 0: {
                MoviesViewModel viewModel_ = viewModel;
                // playback is cleared before both loaders launch, so they start with no playback
                // set.
                viewModel_.setPlayback(null);
                t9.c_2 scope = viewModel_.scope;
                o9.b0_2.r(scope, null, new RecentMoviesLoader(viewModel_, null), 3);
                o9.b0_2.r(scope, null, new FetchNowStreams(viewModel_, null), 3);
                return q8.x_2.a;
            }
            case 1: {
                MoviesViewModel viewModel_ = viewModel;
                viewModel_.setPlayback(null);
                t9.c_2 scope = viewModel_.scope;
                o9.b0_2.r(scope, null, new RecentMoviesLoader(viewModel_, null), 3);
                o9.b0_2.r(scope, null, new FetchNowStreams(viewModel_, null), 3);
                return q8.x_2.a;
            }
            case 2:
                return viewModel.repo.getPrefs().getPendingCancels();
            case 3:
                viewModel.resetScreen();
                return q8.x_2.a;
            case 4:
                viewModel.resetScreen();
                return q8.x_2.a;
            case 5: {
                MoviesViewModel viewModel_ = viewModel;
                // Cancels and forgets the active job, then resets busy and the search step; a null
                // job only skips the cancel.
                kotlinx.coroutines.Job job = viewModel_.activeJob;
                if (job != null) {
                    job.cancel(null);
                }
                viewModel_.activeJob = null;
                viewModel_.setBusy(false);
                viewModel_.setSearchStep(0);
                // Only Transcribing is reset to Idle; any other voice state survives the cancel.
                if (viewModel_.getVoiceState() == VoiceState.Transcribing) {
                    VoiceState voiceState = VoiceState.Idle;
                    viewModel_.setVoiceState(voiceState);
                }
                AppLog.INSTANCE.i("movies", "work cancelled by user");
                return q8.x_2.a;
            }
            case 6:
                viewModel.resetScreen();
                return q8.x_2.a;
            default: {
                MoviesViewModel viewModel_ = viewModel;
                androidx.compose.runtime.MutableState loading = viewModel_.loading;
                MoviesUiState value = (MoviesUiState) viewModel_.getUiState();
                ReleasesState state = null;
                if (value instanceof ReleasesState) {
                    state = (ReleasesState) value;
                }
                // Loads more only from a ReleasesState that is neither loading nor busy. loading
                // is set TRUE before the launch, so a repeat call before it is cleared does
                // nothing.
                if (state != null && !((Boolean)loading.getValue()).booleanValue() && !viewModel_.isBusy()) {
                    if (ReleasePaging.INSTANCE.hasMore(state.searchId, state.total, state.items.size())) {
                        loading.setValue(Boolean.TRUE);
                        viewModel_.setError(null);
                        o9.b0_2.r(viewModel_.scope, null, new LoadMoreReleasesJob(state, viewModel_, null), 3);
                    }
                }
                return q8.x_2.a;
            }
        }
    }
}
