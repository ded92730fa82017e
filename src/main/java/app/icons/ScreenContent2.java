package app.icons;

import app.cartv.tv.data.Repo;

public final class ScreenContent2 implements d9.e_2 {
    public final Repo repo;
    public final int count;
    public final y0.q_2 modifier;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ScreenContent2(Repo repo, int count, y0.q_2 modifier, boolean enabled, int changed, int defaults) {
        this.repo = repo;
        this.count = count;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m0.p_2 composer = (m0.p_2)obj;
        ((Integer)obj2).getClass();
        // The caller's changed bits are forwarded with bit 0 forced on. Defaults are passed
        // unchanged.
        int flags = m0.d_2.X(changed | 1);
        QrBitmaps.render(repo, count, this.modifier, enabled, composer, flags, defaults);
        return q8.x_2.a;
    }
}
