package app.icons;

import androidx.compose.runtime.Composer;

import radio.player.RadioPlayer;

/**
 * Both branches make the identical PlayerControls call with X(49), so mode does not change the
 * output. The third constructor argument is not kept.
 */
public final class StateLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onEvent;

    public final int mode;

    public final RadioPlayer state;

    public StateLambda(RadioPlayer radioPlayer, kotlin.jvm.functions.Function0 action, int i, int i1) {
        mode = i1;
        state = radioPlayer;
        onEvent = action;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        if (mode != 0) {
            Composer composer_ = (Composer) composer;
            int i = shim.ComposeCalls.updateChangedFlags(49);
            RadioScreenComponents.StationBar(state, onEvent, composer_, i);
        } else {
            Composer composer_ = (Composer) composer;
            int i = shim.ComposeCalls.updateChangedFlags(49);
            RadioScreenComponents.StationBar(state, onEvent, composer_, i);
        }
        return kotlin.Unit.INSTANCE;
    }
}
