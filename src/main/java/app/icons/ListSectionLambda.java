package app.icons;

import androidx.compose.runtime.Composer;

import java.util.List;

/**
 * Forwards the stored arguments to RadioScreenComponents.CountryPicker; the trailing int constructor
 * argument is not kept.
 */
public final class ListSectionLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onSelect;

    public final String title;

    public final kotlin.jvm.functions.Function1 onBack;

    public final List items;

    public final String subtitle;

    public ListSectionLambda(List list, String heading, String subheading, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 onBackAction, int changed) {
        items = list;
        title = heading;
        subtitle = subheading;
        onSelect = action;
        onBack = onBackAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed flags are a fixed 3073, independent of the flags passed in.
        int changed = shim.ComposeCalls.updateChangedFlags(3073);
        RadioScreenComponents.CountryPicker(items, title, subtitle, onSelect, onBack, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
