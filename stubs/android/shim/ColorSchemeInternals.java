package shim;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

/**
 * material3's internal ColorScheme members (Kotlin internal, public to Java) that ItemsContent calls: fromToken with a
 * token given as its ordinal + 1, and the scheme's cached filled tonal button colours.
 */
public final class ColorSchemeInternals {
    public static long fromToken(ColorScheme scheme, int token) {
        return ColorSchemeKt.fromToken(scheme, ColorSchemeKeyTokens.values()[token - 1]);
    }

    public static ButtonColors filledTonalButtonColors(ColorScheme scheme) {
        return scheme.getDefaultFilledTonalButtonColorsCached$material3_release();
    }

    public static void setFilledTonalButtonColors(ColorScheme scheme, ButtonColors colors) {
        scheme.setDefaultFilledTonalButtonColorsCached$material3_release(colors);
    }

    private ColorSchemeInternals() {
    }
}
