/*
 * Replays a UiUtilsKt.ChannelLabel call with a stored icon, description, size, modifier, tint,
 * action and defaults value when Compose invokes it as a restart lambda.
 */
package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class TitleContent implements kotlin.jvm.functions.Function2 {

    public final ImageVector icon;

    public final String description;

    public final int size;

    public final Modifier modifier;

    public final long tint;

    public final kotlin.jvm.functions.Function0 action;

    /**
     * Passed through as the last ChannelLabel argument; unlike changed, the constructor keeps it.
     */
    public final int defaults;

    public TitleContent(
            ImageVector icon, String description, int size, Modifier modifier,
            long tint, kotlin.jvm.functions.Function0 action, int changed, int defaults
    ) {

        this.icon = icon;

        this.description = description;

        this.size = size;

        this.modifier = modifier;

        this.tint = tint;

        this.action = action;

        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {

        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();

        // The flag word sent on comes from a fixed value, not from flagsArg, which the cast above
        // only type-checks.
        int flags = shim.ComposeCalls.updateChangedFlags(385);

        UiUtilsKt.ChannelLabel(
                icon, description, this.size, modifier, tint,
                action, composer, flags, defaults
        );

        return kotlin.Unit.INSTANCE;
    }
}
