package app.icons;

public final class ContentWrapper implements d9.e_2 {
    public final RailItem item;
    public final boolean enabled;
    public final y0.q_2 modifier;
    public final d9.a_2 onClick;

    /**
     * flags is accepted but never stored or used.
     */
    public ContentWrapper(RailItem item, boolean enabled, y0.q_2 modifier, d9.a_2 onClick, int flags) {
        this.item = item;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m0.p_2 composer = (m0.p_2)obj;
        ((Integer)obj2).getClass();
        int changed = m0.d_2.X(1);
        ChannelUi.GroupLabel(item, enabled, modifier, onClick, composer, changed);
        return q8.x_2.a;
    }
}
