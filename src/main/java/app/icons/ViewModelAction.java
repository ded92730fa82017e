/*
 * Exposes MoviesViewModel operations as no-argument actions chosen by mode. These are clearing
 * playback and launching the RecentMoviesLoader and FetchNowStreams jobs, reading pending cancels
 * from preferences, resetting the screen, cancelling active work, and loading the next page of
 * releases. Every coroutine is launched in the view model's own scope, and invoke returns without
 * waiting for it.
 */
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
        // instead of kotlin.Unit.INSTANCE.
        switch (mode) {
            case 0: {
                MoviesViewModel viewModel_ = viewModel;
                // Playback is cleared before the two jobs are launched; both start in the view
                // model's scope with the default start mode.
                viewModel_.setPlayback(null);
                kotlinx.coroutines.CoroutineScope scope = viewModel_.scope;
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RecentMoviesLoader(viewModel_, null));
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchNowStreams(viewModel_, null));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                MoviesViewModel viewModel_ = viewModel;
                viewModel_.setPlayback(null);
                kotlinx.coroutines.CoroutineScope scope = viewModel_.scope;
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RecentMoviesLoader(viewModel_, null));
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchNowStreams(viewModel_, null));
                return kotlin.Unit.INSTANCE;
            }
            case 2:
                // The value comes from the repo's preferences and is returned as is, so callers of
                // this mode get data rather than Unit.
                return viewModel.repo.getPrefs().getPendingCancels();
            case 3:
                viewModel.resetScreen();
                return kotlin.Unit.INSTANCE;
            case 4:
                viewModel.resetScreen();
                return kotlin.Unit.INSTANCE;
            case 5: {
                MoviesViewModel viewModel_ = viewModel;
                // A null activeJob skips only the cancel. The field, busy flag and search step are
                // still reset, so this mode works even when nothing is running.
                kotlinx.coroutines.Job job = viewModel_.activeJob;
                if (job != null) {
                    job.cancel(null);
                }
                viewModel_.activeJob = null;
                viewModel_.setBusy(false);
                viewModel_.setSearchStep(0);
                // Only a Transcribing voice state is moved to Idle; other voice states are left as
                // they are.
                if (viewModel_.getVoiceState() == VoiceState.Transcribing) {
                    VoiceState voiceState = VoiceState.Idle;
                    viewModel_.setVoiceState(voiceState);
                }
                AppLog.INSTANCE.i("movies", "work cancelled by user");
                return kotlin.Unit.INSTANCE;
            }
            case 6:
                viewModel.resetScreen();
                return kotlin.Unit.INSTANCE;
            default: {
                MoviesViewModel viewModel_ = viewModel;
                // Loading more needs a ReleasesState UI, loading false and the view model not
                // busy; any other state returns Unit without doing anything.
                androidx.compose.runtime.MutableState loading = viewModel_.loading;
                MoviesUiState value = (MoviesUiState) viewModel_.getUiState();
                ReleasesState state = null;
                if (value instanceof ReleasesState) {
                    state = (ReleasesState) value;
                }
                if (state != null && !((Boolean)loading.getValue()).booleanValue() && !viewModel_.isBusy()) {
                    // hasMore receives the search id, the reported total and the number of items
                    // already held.
                    if (ReleasePaging.INSTANCE.hasMore(state.searchId, state.total, state.items.size())) {
                        // loading is set to true before the launch, so a second invoke before the
                        // job finishes fails the loading check and starts no duplicate load.
                        loading.setValue(Boolean.TRUE);
                        // Any earlier error is cleared before the new page is requested.
                        viewModel_.setError(null);
                        kotlinx.coroutines.BuildersKt.launch(viewModel_.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadMoreReleasesJob(state, viewModel_, null));
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
