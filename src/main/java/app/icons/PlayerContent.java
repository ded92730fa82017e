package app.icons;

import app.cartv.tv.data.Repo;

import java.util.List;
import java.util.Set;

public final class PlayerContent implements d9.e_2 {
    public final List items;
    public final Set selection;
    public final Repo repo;
    public final String label;
    public final boolean enabled;
    public final float scale;
    public final d9.c_2 onAction;
    public final d9.c_2 onSecondaryAction;

    /**
     * flags is ignored. The changed value passed on below is always the same constant.
     */
    public PlayerContent(List items, Set selection, Repo repo, String label, boolean enabled, float scale, d9.c_2 onAction, d9.c_2 onSecondaryAction, int flags) {
        this.items = items;
        this.selection = selection;
        this.repo = repo;
        this.label = label;
        this.enabled = enabled;
        this.scale = scale;
        this.onAction = onAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m0.p_2 composer = (m0.p_2)obj;
        ((Integer)obj2).getClass();
        int changed = m0.d_2.X(1572865);
        ChannelUi.ChannelGrid(items, selection, this.repo, label, enabled, scale, onAction, onSecondaryAction, composer, changed);
        return q8.x_2.a;
    }
}
