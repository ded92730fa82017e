package app.icons;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import app.cartv.tv.data.WatchTracker;

public final class PlayerCloseHandler implements androidx.compose.runtime.DisposableEffectResult {
    public final WatchTracker tracker;
    public final MoviesViewModel viewModel;
    public final ExoPlayer player;
    public final PlayerEventListener listener;
    public final MutableFloatState durationMs;
    public final MutableState play;

    public PlayerCloseHandler(WatchTracker tracker, MoviesViewModel viewModel, ExoPlayer player, PlayerEventListener listener, MutableFloatState durationMs, MutableState play) {
        this.tracker = tracker;
        this.viewModel = viewModel;
        this.player = player;
        this.listener = listener;
        this.durationMs = durationMs;
        this.play = play;
    }

    @Override
    public final void dispose() {
        // end runs first and unconditionally, even when nothing is saved.
        this.tracker.end("back");
        MutableFloatState durationMs = this.durationMs;
        float value = durationMs.getFloatValue();
        ExoPlayer player = this.player;
        // A recent entry is saved only when durationMs is above zero.
        if(value > 0.0F) {
            MoviePlay moviePlay = (MoviePlay)this.play.getValue();
            // Converts milliseconds to seconds, for example 90500 becomes 90.5.
            double position = player.getCurrentPosition() / 1000.0;
            long duration = player.getDuration();
            Long knownDuration = duration;
            // ExoPlayer reports an unknown duration as a non-positive value. In that case the
            // durationMs value is used as the length.
            if(duration <= 0L) {
                knownDuration = null;
            }
            double length = knownDuration != null ? knownDuration.longValue() / 1000.0 : durationMs.getFloatValue();
            this.viewModel.saveRecent(moviePlay, position, length);
        }
        // The listener is detached and the player released whether or not anything was saved.
        player.removeListener(this.listener);
        player.release();
    }
}
