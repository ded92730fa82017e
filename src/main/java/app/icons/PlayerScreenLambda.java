/*
 * Adapts the radio screen to a raw two-argument function: invoking it with a composer passes the
 * stored repo, player, action and dismiss callbacks to RadioScreenComponents.RadioContent, then
 * returns Unit.
 */
package app.icons;

import androidx.compose.runtime.Composer;

import app.cartv.tv.data.Repo;

import radio.player.RadioPlayer;

/**
 * All three modes make the same RadioContent call with flags 3137, so mode changes nothing. The fifth
 * constructor argument is not kept.
 */
public final class PlayerScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Set from the constructor's last argument, kind.
     */
    public final int mode;

    public final Repo repo;

    public final RadioPlayer player;

    /**
     * Raw Function1 and Function0, handed on to RadioContent unchanged.
     */
    public final kotlin.jvm.functions.Function1 onAction;

    public final kotlin.jvm.functions.Function0 onDismiss;

    public PlayerScreenLambda(Repo repo, RadioPlayer radioPlayer, kotlin.jvm.functions.Function1 action, kotlin.jvm.functions.Function0 dismiss, int changed, int kind) {
        mode = kind;
        this.repo = repo;
        player = radioPlayer;
        onAction = action;
        onDismiss = dismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The fixed 3137 goes through updateChangedFlags; the changed value given to the
                // constructor plays no part.
                int changed = shim.ComposeCalls.updateChangedFlags(3137);
                RadioScreenComponents.RadioContent(repo, player, onAction, onDismiss, composer, changed);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = shim.ComposeCalls.updateChangedFlags(3137);
                RadioScreenComponents.RadioContent(repo, player, onAction, onDismiss, composer, changed);
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = shim.ComposeCalls.updateChangedFlags(3137);
                RadioScreenComponents.RadioContent(repo, player, onAction, onDismiss, composer, changed);
                break;
            }
        }
        // Function2 needs a return value, so Unit is returned after drawing.
        return kotlin.Unit.INSTANCE;
    }
}
