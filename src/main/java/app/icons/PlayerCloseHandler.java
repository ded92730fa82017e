package app.icons;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import app.cartv.tv.data.WatchTracker;

public final class PlayerCloseHandler implements androidx.compose.runtime.DisposableEffectResult {
    public final WatchTracker receiver;
    public final MoviesViewModel owner;
    public final ExoPlayer player;
    public final PlayerEventListener folder;
    public final MutableFloatState progress;
    public final MutableState state;

    public PlayerCloseHandler(WatchTracker receiver, MoviesViewModel owner, ExoPlayer player, PlayerEventListener folder, MutableFloatState progress, MutableState state) {
        this.receiver = receiver;
        this.owner = owner;
        this.player = player;
        this.folder = folder;
        this.progress = progress;
        this.state = state;
    }

    @Override
    public final void dispose() {
        // end runs first and unconditionally, even when nothing is saved.
        this.receiver.end("back");
        MutableFloatState progress = this.progress;
        float value = progress.getFloatValue();
        ExoPlayer player = this.player;
        // A recent entry is saved only when progress is above zero.
        if(value > 0.0F) {
            MoviePlay moviePlay = (MoviePlay)this.state.getValue();
            // Converts milliseconds to seconds, for example 90500 becomes 90.5.
            double position = player.getCurrentPosition() / 1000.0;
            long duration = player.getDuration();
            Long knownDuration = duration;
            // ExoPlayer reports an unknown duration as a non-positive value. In that case the
            // progress value is used as the length.
            if(duration <= 0L) {
                knownDuration = null;
            }
            double length = knownDuration != null ? knownDuration.longValue() / 1000.0 : progress.getFloatValue();
            this.owner.saveRecent(moviePlay, position, length);
        }
        // The listener is detached and the player released whether or not anything was saved.
        player.removeListener(this.folder);
        player.release();
    }
}
