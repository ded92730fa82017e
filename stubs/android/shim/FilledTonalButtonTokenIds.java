package shim;

import androidx.compose.material3.tokens.FilledTonalButtonTokens;

/**
 * material3's FilledTonalButtonTokens (internal): its colour tokens as ordinal + 1, the form
 * ColorSchemeInternals.fromToken takes.
 */
public final class FilledTonalButtonTokenIds {
    public static final int disabledContainerColor = FilledTonalButtonTokens.INSTANCE.getDisabledContainerColor().ordinal() + 1;
    public static final int disabledLabelTextColor = FilledTonalButtonTokens.INSTANCE.getDisabledLabelTextColor().ordinal() + 1;
    public static final int labelTextColor = FilledTonalButtonTokens.INSTANCE.getLabelTextColor().ordinal() + 1;

    private FilledTonalButtonTokenIds() {
    }
}
