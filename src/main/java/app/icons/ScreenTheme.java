/*
 * Defines the app's screen theme and the header composable that applies it. The static block
 * builds a dark colour scheme, a typography set from plain font sizes, and a white ripple
 * configuration. ScreenHeader shrinks the font scale on narrow screens, provides that density, and
 * hands the content to HeaderContent, whose steps apply MaterialTheme, the ripple and a background
 * surface. On recomposition, the restart scope runs ScreenHeader again through a kind-1
 * HeaderContent.
 */
package app.icons;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Density;

public abstract class ScreenTheme {

    /**
     * Passed to MaterialTheme by HeaderContent, so the surface step reads these colours back from
     * the theme.
     */
    public static final androidx.compose.material3.ColorScheme colors;

    public static final androidx.compose.material3.Typography typography;

    /**
     * Provided as the ripple configuration in the kind-2 step of HeaderContent.
     */
    public static final androidx.compose.material3.RippleConfiguration shapes;

    public static final void ScreenHeader(ComposableLambda content, Composer composer, int changed) {

        // startRestartGroup must be paired with the endRestartGroup below on every path, including
        // the skip branch.
        composer = composer.startRestartGroup(1670126436);

        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {

            Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());

            ProvidableCompositionLocal<Density> metricsKey = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
            Density metrics = composer.consume(metricsKey);

            // Narrow screens get the second value scaled down to 82%.
            if (configuration.screenWidthDp < 600) {

                float first = metrics.getDensity();
                float scaled = metrics.getFontScale() * 0.82F;

                // Example: density 2.0 and font scale 1.0 on a 400 dp wide screen give
                // Density(2.0, 0.82); at 600 dp or wider the original density is kept.
                metrics = androidx.compose.ui.unit.DensityKt.Density(first, scaled);
            }

            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(metricsKey.provides(metrics), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1648259036, true, new HeaderContent(content, 0, (byte) 0)),
                    composer, 56);
        }

        // A null scope means no restart is registered; otherwise the scope gets a lambda that
        // calls ScreenHeader again with the same content and changed.
        ScopeUpdateScope scope = composer.endRestartGroup();

        if (scope != null) {

            scope.updateScope(new HeaderContent(content, changed));
        }
    }

    static {

        // Each colour is built from a packed ARGB long.
        long primary = ColorKt.Color(4283417591L);
        long onPrimary = ColorKt.Color(4278198574L);
        long background = ColorKt.Color(4279111958L);
        long onBackground = ColorKt.Color(4293454573L);
        long surface = ColorKt.Color(4279901991L);
        long onSurface = ColorKt.Color(4293454573L);
        long surfaceVariant = ColorKt.Color(4280691766L);
        long onSurfaceVariant = ColorKt.Color(4290297544L);
        long error = ColorKt.Color(4294937216L);

        // primary also tints the surfaces; every colour not named here keeps its dark-scheme default.
        colors = shim.ComposeJava.darkColors(primary, onPrimary, background, onBackground, surface, onSurface,
                surfaceVariant, onSurfaceVariant, error);

        // The styles differ only in their font size; body and label both use 20.
        androidx.compose.ui.text.TextStyle bodyStyle = shim.ComposeJava.fontSizeStyle(20);
        androidx.compose.ui.text.TextStyle smallStyle = shim.ComposeJava.fontSizeStyle(18);
        androidx.compose.ui.text.TextStyle titleStyle = shim.ComposeJava.fontSizeStyle(22);
        androidx.compose.ui.text.TextStyle headlineStyle = shim.ComposeJava.fontSizeStyle(28);
        androidx.compose.ui.text.TextStyle labelStyle = shim.ComposeJava.fontSizeStyle(20);

        // The shim takes the styles in the order headline, title, body, small, label.
        typography = shim.ComposeJava.typography(headlineStyle, titleStyle, bodyStyle, smallStyle, labelStyle);

        // The ripple is white, with the four alpha values given to RippleAlpha in the order
        // dragged, focused, hovered, pressed.
        shapes = shim.ComposeJava.rippleConfiguration(ColorKt.Color(0xFFFFFFFFL), new androidx.compose.material.ripple.RippleAlpha(0.16F, 0.3F, 0.12F, 0.16F));
    }
}
