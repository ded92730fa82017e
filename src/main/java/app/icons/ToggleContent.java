package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ToggleContent implements kotlin.jvm.functions.Function2 {

    public final boolean enabled;

    public final Modifier modifier;

    public ToggleContent(boolean enabled, Modifier modifier, int changed) {

        this.enabled = enabled;

        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object_2) {

        Composer composer = (Composer) object;
        ((Integer) object_2).getClass();

        // The second argument must be a non-null Integer but its value is unused; flags always
        // come from 1.
        int flags = shim.ComposeCalls.updateChangedFlags(1);

        boolean enabled = this.enabled;
        Modifier modifier = this.modifier;

        UiUtilsKt.StallMessage(enabled, modifier, composer, flags);

        Object unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
