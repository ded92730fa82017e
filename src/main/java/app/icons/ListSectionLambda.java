package app.icons;

import java.util.List;

/**
 * Forwards the stored arguments to RadioScreenComponents.ListSection; the trailing int constructor
 * argument is not kept.
 */
public final class ListSectionLambda implements d9.e_2 {
    public final d9.a_2 onSelect;

    public final String title;

    public final d9.c_2 onBack;

    public final List items;

    public final String subtitle;

    public ListSectionLambda(List list, String str, String str2, d9.a_2 action, d9.c_2 onBackAction, int i) {
        items = list;
        title = str;
        subtitle = str2;
        onSelect = action;
        onBack = onBackAction;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        m0.p_2 composer_ = (m0.p_2) composer;
        // The value given to X is a fixed 3073, independent of the flags passed in.
        int i = m0.d_2.X(3073);
        RadioScreenComponents.ListSection(items, title, subtitle, onSelect, onBack, composer_, i);
        return q8.x_2.a;
    }
}
