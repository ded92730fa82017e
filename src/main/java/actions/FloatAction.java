/*
 * Carries one float and an int kind, and hands the float to a listener in one of two ways: as a
 * media3 ListenerSet event through invoke, or as a Consumer through accept. Each method casts the
 * listener to its own type, so one instance can serve both paths. Only accept lets kind pick the
 * callback.
 */
package actions;

import media3stubs.session.Listener;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class FloatAction implements Consumer<Object>, ListenerSet.Event<Object> {
    /**
     * Selects the callback in accept; invoke ignores it.
     */
    public final int kind;
    public final float value;

    public FloatAction(float value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void accept(Object listener) {
        // Kind 2 reports the value as the current volume; every other kind, including 0 and 1,
        // reports it as the previous volume.
        switch (kind) {
            case 2:
                float volume = value;
                ((Listener) listener).onVolumeChanged(volume);
                break;
            default:
                float previousVolume = value;
                ((Listener) listener).onPreviousVolumeChanged(previousVolume);
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        // Both branches call onVolumeChanged with the same value, so kind does not change the
        // outcome here.
        switch (kind) {
            case 0:
                float volume = value;
                ((Player.Listener) listener).onVolumeChanged(volume);
                break;
            default:
                float newVolume = value;
                ((Player.Listener) listener).onVolumeChanged(newVolume);
                break;
        }
    }
}
