package app.icons;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Set;

/**
 * Forwards the stored list, set, label, flag and both callbacks to
 * RadioScreenComponents.StationGrid. The trailing int constructor argument is not kept, and X
 * always gets 1.
 */
public final class FilterLambda implements kotlin.jvm.functions.Function2 {
    public final List items;

    public final Set selected;

    public final String label;
    public final boolean enabled;

    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onClear;

    public FilterLambda(List list, Set set, String str, boolean z, kotlin.jvm.functions.Function1 action, kotlin.jvm.functions.Function1 onClearAction, int i) {
        items = list; selected = set;
        label = str; enabled = z;
        onSelect = action; onClear = onClearAction;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer_ = (Composer) composer;
        int i = m0.d_2.X(1);
        RadioScreenComponents.StationGrid(items, selected, label, enabled, onSelect, onClear, composer_, i);
        return q8.x_2.a;
    }
}
