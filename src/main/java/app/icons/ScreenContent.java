package app.icons;

public final class ScreenContent implements d9.e_2 {

    public final int kind;

    public final l7.g_2 player;

    public final boolean enabled;
    public final d9.a_2 firstAction;
    public final d9.a_2 secondAction;

    public final int changed;

    /**
     * The player, enabled flag, both actions and changed are captured so ControlTint can be called
     * again with the same arguments.
     */
    public ScreenContent(l7.g_2 player, boolean enabled, d9.a_2 firstAction, d9.a_2 secondAction, int changed, int kind) {

        this.kind = kind;

        this.player = player;
        this.enabled = enabled;
        this.firstAction = firstAction;
        this.secondAction = secondAction;

        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object_2) {

        // Both kinds make the same ControlTint call, so kind does not change the output.
        switch (this.kind) {

            case 0: {

                m0.p_2 composer = (m0.p_2) object;
                ((Integer) object_2).intValue();

                // changed | 1 sets the lowest bit of the stored value: 4 becomes 5, and 5 stays 5.
                int flags = m0.d_2.X(changed | 1);

                PlayerScreenKt.ControlTint(player, this.enabled, firstAction, secondAction, composer, flags);
                break;
            }

            default: {

                m0.p_2 composer = (m0.p_2) object;
                ((Integer) object_2).intValue();

                int flags = m0.d_2.X(changed | 1);

                PlayerScreenKt.ControlTint(player, this.enabled, firstAction, secondAction, composer, flags);
                break;
            }
        }

        Object unit = q8.x_2.a;
        return unit;
    }
}
