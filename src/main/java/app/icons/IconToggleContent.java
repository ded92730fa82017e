/*
 * Stores every argument of one UiUtilsKt.IconToggle call and repeats that call each time it is
 * invoked with a Composer. The stored values are passed on unchanged, except that the flags get
 * bit 0 set.
 */
package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconToggleContent implements kotlin.jvm.functions.Function2 {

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
    public IconToggleContent(ImageVector icon, String description, boolean checked, long tint, kotlin.jvm.functions.Function0 action, int changed, int defaults) {

        this.icon = icon;

        this.description = description;

        this.checked = checked;

        this.tint = tint;

        this.action = action;

        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        // The second argument only has to be a non-null Integer, or the cast and getClass call
        // throw. Its bits never reach the flags.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        // changed | 1 sets the lowest bit; defaults is passed through unchanged.
        int flags = shim.ComposeCalls.updateChangedFlags(changed | 1);

        // All fields are final and read from the stored values, so each call draws the toggle with
        // the checked state and tint it was built with, not any newer value.
        UiUtilsKt.IconToggle(icon, description, this.checked, tint, action, composer, flags, defaults);

        return kotlin.Unit.INSTANCE;
    }
}
