package app.icons;

import androidx.compose.runtime.Composer;

import app.cartv.tv.data.Repo;

import radio.player.RadioPlayer;

/**
 * All three modes make the same RadioContent call with X(3137), so mode changes nothing. The fifth
 * constructor argument is not kept.
 */
public final class ActionLambda2 implements kotlin.jvm.functions.Function2 {
    public final int mode;

    public final Repo repo;

    public final RadioPlayer state;

    public final kotlin.jvm.functions.Function1 onAction;

    public final kotlin.jvm.functions.Function0 onDismiss;

    public ActionLambda2(Repo repo, RadioPlayer radioPlayer, kotlin.jvm.functions.Function1 action, kotlin.jvm.functions.Function0 action2, int i, int i3) {
        mode = i3;
        this.repo = repo;
        state = radioPlayer;
        onAction = action;
        onDismiss = action2;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (mode) {
            case 0: {
                Composer composer_ = (Composer) composer;
                int i = m0.d_2.X(3137);
                RadioScreenComponents.RadioContent(repo, state, onAction, onDismiss, composer_, i);
                break;
            }
            case 1: {
                Composer composer_ = (Composer) composer;
                int i = m0.d_2.X(3137);
                RadioScreenComponents.RadioContent(repo, state, onAction, onDismiss, composer_, i);
                break;
            }
            default: {
                Composer composer_ = (Composer) composer;
                int i = m0.d_2.X(3137);
                RadioScreenComponents.RadioContent(repo, state, onAction, onDismiss, composer_, i);
                break;
            }
        }
        return q8.x_2.a;
    }
}
