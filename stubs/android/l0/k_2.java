package l0;

import androidx.compose.material3.tokens.FilledTonalButtonTokens;

/**
 * l0.k_2 = material3's FilledTonalButtonTokens (internal), its colour tokens as R8 unboxes them (ordinal + 1, the form
 * j0.o0_2.c takes): a = DisabledContainerColor, b = DisabledLabelTextColor, c = LabelTextColor.
 */
public final class k_2 {
    public static final int a = FilledTonalButtonTokens.INSTANCE.getDisabledContainerColor().ordinal() + 1;
    public static final int b = FilledTonalButtonTokens.INSTANCE.getDisabledLabelTextColor().ordinal() + 1;
    public static final int c = FilledTonalButtonTokens.INSTANCE.getLabelTextColor().ordinal() + 1;

    private k_2() {
    }
}
