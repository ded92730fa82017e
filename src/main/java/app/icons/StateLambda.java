package app.icons;

import radio.player.RadioPlayer;

/**
 * Both branches make the identical PlayerControls call with X(49), so mode does not change the
 * output. The third constructor argument is not kept.
 */
public final class StateLambda implements d9.e_2 {
    public final d9.a_2 onEvent;

    public final int mode;

    public final RadioPlayer state;

    public StateLambda(RadioPlayer radioPlayer, d9.a_2 action, int i, int i1) {
        mode = i1;
        state = radioPlayer;
        onEvent = action;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        if (mode != 0) {
            m0.p_2 composer_ = (m0.p_2) composer;
            int i = m0.d_2.X(49);
            RadioScreenComponents.PlayerControls(state, onEvent, composer_, i);
        } else {
            m0.p_2 composer_ = (m0.p_2) composer;
            int i = m0.d_2.X(49);
            RadioScreenComponents.PlayerControls(state, onEvent, composer_, i);
        }
        return q8.x_2.a;
    }
}
