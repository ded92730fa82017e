package app.icons;

import java.util.List;
import java.util.Set;

/**
 * Forwards the stored list, set, label, flag and both callbacks to
 * RadioScreenComponents.FilterList. The trailing int constructor argument is not kept, and X
 * always gets 1.
 */
public final class FilterLambda implements d9.e_2 {
    public final List items;

    public final Set selected;

    public final String label;
    public final boolean enabled;

    public final d9.c_2 onSelect;
    public final d9.c_2 onClear;

    public FilterLambda(List list, Set set, String str, boolean z, d9.c_2 action, d9.c_2 onClearAction, int i) {
        items = list; selected = set;
        label = str; enabled = z;
        onSelect = action; onClear = onClearAction;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        m0.p_2 composer_ = (m0.p_2) composer;
        int i = m0.d_2.X(1);
        RadioScreenComponents.FilterList(items, selected, label, enabled, onSelect, onClear, composer_, i);
        return q8.x_2.a;
    }
}
