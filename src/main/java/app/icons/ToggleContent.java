/*
 * Replays UiUtilsKt.StallMessage with a stored offline flag and modifier when Compose calls it
 * with a composer. The incoming Integer is cast but unused, and the flags come from a fixed 1.
 */
package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ToggleContent implements kotlin.jvm.functions.Function2 {

    public final boolean offline;

    public final Modifier modifier;

    /**
     * changed is not stored.
     */
    public ToggleContent(boolean offline, Modifier modifier, int changed) {

        this.offline = offline;

        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {

        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();

        int flags = shim.ComposeCalls.updateChangedFlags(1);

        boolean offline = this.offline;
        Modifier modifier = this.modifier;

        UiUtilsKt.StallMessage(offline, modifier, composer, flags);

        return kotlin.Unit.INSTANCE;
    }
}
