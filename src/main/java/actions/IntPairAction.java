/*
 * Carries an int pair and an int kind, and hands the pair to a listener either as a media3
 * ListenerSet event through invoke or as a Consumer through accept. The listener is cast to the
 * type each method expects, so the same object can be used on either path. Only accept lets kind
 * choose the callback.
 */
package actions;

import media3stubs.session.Listener;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class IntPairAction implements Consumer<Object>, ListenerSet.Event<Object> {
    /**
     * Selects the callback in accept; invoke ignores it.
     */
    public final int kind;
    public final int first;
    public final int second;

    public IntPairAction(int first, int second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object listener) {
        // Kind 2 reports the pair as a size change; every other kind reports it as a reported
        // size, with first and second passed in the same order.
        switch (kind) {
            case 2:
                int w = second;
                ((Listener) listener).onSizeChanged(first, w);
                break;
            default:
                int h = second;
                ((Listener) listener).onSizeReported(first, h);
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        // Both branches call onSurfaceSizeChanged with the same pair, so kind does not change the
        // outcome here.
        switch (kind) {
            case 0:
                int height = second;
                ((Player.Listener) listener).onSurfaceSizeChanged(first, height);
                break;
            default:
                int surfaceHeight = second;
                ((Player.Listener) listener).onSurfaceSizeChanged(first, surfaceHeight);
                break;
        }
    }
}
