package app.icons;

public final class TitleContent implements d9.e_2 {

    public final l1.e_2 icon;

    public final String description;

    public final int size;

    public final y0.q_2 modifier;

    public final long tint;

    public final d9.a_2 action;

    public final int defaults;

    /**
     * Holds every ChannelLabel argument except the composer; changed is accepted but not kept.
     */
    public TitleContent(
            l1.e_2 icon, String description, int size, y0.q_2 modifier,
            long tint, d9.a_2 action, int changed, int defaults
    ) {

        this.icon = icon;

        this.description = description;

        this.size = size;

        this.modifier = modifier;

        this.tint = tint;

        this.action = action;

        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object_2) {

        m0.p_2 composer = (m0.p_2) object;
        ((Integer) object_2).getClass();

        // Flags come from the fixed value 385, not from the constructor's changed argument.
        int flags = m0.d_2.X(385);

        PlayerScreenKt.ChannelLabel(
                icon, description, this.size, modifier, tint,
                action, composer, flags, defaults
        );

        Object unit = q8.x_2.a;
        return unit;
    }
}
