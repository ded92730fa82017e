package app.icons;

import androidx.compose.runtime.Composer;

import radio.player.RadioPlayer;

/**
 * Both branches make the identical StationBar call with updateChangedFlags(49), so mode does not change the
 * output. The third constructor argument is not kept.
 */
public final class StateLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 action;

    public final int mode;

    public final RadioPlayer player;

    public StateLambda(RadioPlayer player, kotlin.jvm.functions.Function0 action, int changed, int mode) {
        this.mode = mode;
        this.player = player;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        if (mode != 0) {
            Composer composer = (Composer) composerArg;
            int changed = shim.ComposeCalls.updateChangedFlags(49);
            RadioScreenComponents.StationBar(player, action, composer, changed);
        } else {
            Composer composer = (Composer) composerArg;
            int changed = shim.ComposeCalls.updateChangedFlags(49);
            RadioScreenComponents.StationBar(player, action, composer, changed);
        }
        return kotlin.Unit.INSTANCE;
    }
}
