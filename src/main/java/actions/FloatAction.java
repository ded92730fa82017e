package actions;

import session.Listener;

import util.Invocable;
import util.Sink;

/**
 * Carries one float to a listener; kind picks which callback receives it.
 */
public final class FloatAction implements Sink, Invocable {
    public final int kind;
    public final float value;

    public FloatAction(float value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void accept(Object listener) {
        // Kind 2 reports the volume; every other kind, including unknown ones, reports the
        // previous volume.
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
        // Both branches call onSpeedChanged with the same value, so kind does not change the
        // outcome here.
        switch (kind) {
            case 0:
                float rate = value;
                ((player.Target) listener).onSpeedChanged(rate);
                break;
            default:
                float speed = value;
                ((player.Target) listener).onSpeedChanged(speed);
                break;
        }
    }
}
