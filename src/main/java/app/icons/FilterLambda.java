package app.icons;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Set;

/**
 * Forwards the stored list, set, label, flag and both callbacks to
 * RadioScreenComponents.StationGrid. The trailing int constructor argument is not kept, and the
 * changed flags are always 1.
 */
public final class FilterLambda implements kotlin.jvm.functions.Function2 {
    public final List items;

    public final Set selected;

    public final String label;
    public final boolean enabled;

    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onClear;

    public FilterLambda(List list, Set set, String text, boolean isEnabled, kotlin.jvm.functions.Function1 action, kotlin.jvm.functions.Function1 onClearAction, int changed) {
        items = list; selected = set;
        label = text; enabled = isEnabled;
        onSelect = action; onClear = onClearAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = shim.ComposeCalls.updateChangedFlags(1);
        RadioScreenComponents.StationGrid(items, selected, label, enabled, onSelect, onClear, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
