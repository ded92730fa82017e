/*
 * Carries a header content lambda through nested composable steps, with kind choosing the step.
 * Kind 1 re-enters ScreenTheme.ScreenHeader on recomposition. Kind 0 applies MaterialTheme with
 * the ScreenTheme colours and typography, and kind 2 provides ScreenTheme.shapes as the ripple
 * configuration. Any other kind draws a full-size surface in the scheme's background and
 * onBackground colours around the content. Each theming step wraps a new HeaderContent of the next
 * kind, so the chain runs 0, then 2, then 3.
 */
package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

public final class HeaderContent implements kotlin.jvm.functions.Function2 {

    public final int kind;

    public final ComposableLambda content;

    /**
     * This constructor serves as the restart lambda: kind is fixed at 1 and changed is not stored.
     */
    public HeaderContent(ComposableLambda content, int changed) {

        this.kind = 1;

        this.content = content;
    }

    /**
     * marker is never read; kind is stored exactly as given.
     */
    public HeaderContent(ComposableLambda content, int kind, byte marker) {

        this.kind = kind;

        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        switch (this.kind) {

            case 0: {

                Composer composer = (Composer) composerArg;
                // The group is skipped when the low two changed bits equal 2 and the composer
                // allows skipping, which leaves the previous output in place.
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.material3.MaterialThemeKt.MaterialTheme(ScreenTheme.colors, null, ScreenTheme.typography,
                            (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -2136495112, true, new HeaderContent(content, 2, (byte) 0)), composer, 3462, 2);
                }
                return kotlin.Unit.INSTANCE;
            }

            case 1: {

                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();

                // updateChangedFlags is applied to a fixed 7 rather than to changedArg.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);

                ScreenTheme.ScreenHeader(content, composer, flags);
                return kotlin.Unit.INSTANCE;
            }

            case 2: {

                Composer composer = (Composer) composerArg;
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(androidx.compose.material3.RippleKt.getLocalRippleConfiguration().provides(ScreenTheme.shapes),
                            (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 89296696, true, new HeaderContent(content, 3, (byte) 0)), composer, 56);
                }
                return kotlin.Unit.INSTANCE;
            }

            default: {

                Composer composer = (Composer) composerArg;
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {

                    // A fraction of 1.0 makes the surface fill all the space the parent allows.
                    Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0F);

                    androidx.compose.material3.ColorScheme colors = androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6);
                    shim.ComposeJava.surface(fill, shim.ComposeJava.background(colors), shim.ComposeJava.onBackground(colors), content, composer);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
