package app.icons;

public final class ToggleContent implements d9.e_2 {

    public final boolean enabled;

    public final y0.q_2 modifier;

    public ToggleContent(boolean enabled, y0.q_2 modifier, int changed) {

        this.enabled = enabled;

        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object_2) {

        m0.p_2 composer = (m0.p_2) object;
        ((Integer) object_2).getClass();

        // The second argument must be a non-null Integer but its value is unused; flags always
        // come from 1.
        int flags = m0.d_2.X(1);

        boolean enabled = this.enabled;
        y0.q_2 modifier = this.modifier;

        PlayerScreenKt.StallMessage(enabled, modifier, composer, flags);

        Object unit = q8.x_2.a;
        return unit;
    }
}
