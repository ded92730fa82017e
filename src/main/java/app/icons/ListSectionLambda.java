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

    public ListSectionLambda(List list, String str, String str2, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 onBackAction, int i) {
        items = list;
        title = str;
        subtitle = str2;
        onSelect = action;
        onBack = onBackAction;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer_ = (Composer) composer;
        // The value given to X is a fixed 3073, independent of the flags passed in.
        int i = m0.d_2.X(3073);
        RadioScreenComponents.CountryPicker(items, title, subtitle, onSelect, onBack, composer_, i);
        return q8.x_2.a;
    }
}
