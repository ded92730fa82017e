/*
 * Wraps a relative seek as a no-argument action. Mode 0 moves forward by 15000 and any other mode
 * moves back by 15000. Both go through RadioScreenComponents.seekRelative with the shared position
 * state.
 */
package app.icons;

import androidx.compose.runtime.MutableLongState;

import androidx.media3.exoplayer.ExoPlayer;

public final class SeekStepAction implements kotlin.jvm.functions.Function0 {
    public final ExoPlayer player;

    public final int mode;

    public final MutableLongState position;

    public SeekStepAction(ExoPlayer player, MutableLongState position, int mode) {
        this.mode = mode;
        this.player = player;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                RadioScreenComponents.seekRelative(player, position, 15000L);
                break;
            default:
                // The same magnitude with a negative sign, so forward and back steps are
                // symmetric.
                RadioScreenComponents.seekRelative(player, position, -15000L);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
