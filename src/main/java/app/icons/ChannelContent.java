package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ChannelContent implements kotlin.jvm.functions.Function2 {

    public final ImageVector icon;

    public final String description;

    public final boolean checked;

    public final long tint;

    public final kotlin.jvm.functions.Function0 action;

    public final int changed;
    public final int defaults;

    /**
     * Captures every IconToggle argument so the call can be repeated with identical inputs.
     */
    public ChannelContent(ImageVector icon, String description, boolean checked, long tint, kotlin.jvm.functions.Function0 action, int changed, int defaults) {

        this.icon = icon;

        this.description = description;

        this.checked = checked;

        this.tint = tint;

        this.action = action;

        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object_2) {

        Composer composer = (Composer) object;
        ((Integer) object_2).getClass();

        // changed | 1 sets the lowest bit; defaults is passed through unchanged.
        int flags = m0.d_2.X(changed | 1);

        UiUtilsKt.IconToggle(icon, description, this.checked, tint, action, composer, flags, defaults);

        Object unit = q8.x_2.a;
        return unit;
    }
}
