/*
 * Supplies a RailItem's content as a composable slot. Mode 0 renders the item's label as 15 sp
 * text. Any other mode renders the icon that RadioScreenComponents.iconFor picks for the item's
 * key, at size 18.
 */
package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class TextLambda implements kotlin.jvm.functions.Function2 {
    public final RailItem state;

    public final int mode;

    public TextLambda(RailItem item, int mode) {
        this.mode = mode;
        state = item;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The body runs unless the low two bits of flagsArg equal 2 and getSkipping() is true, in which
                // case only skipToGroupEnd() runs. Here flagsArg is read as a Number.
                if ((((Number)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The label is read from the item every time the body runs, so a changed label
                    // shows on the next recomposition.
                    String label = state.getLabel();
                    shim.ComposeCalls.text(label, null, 0L, shim.ComposeJava.sp(15), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3072, 3072, 122870);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // Same skip test as mode 0, also reading flagsArg as a Number.
                if ((((Number)flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The icon is looked up from the key on each composition; nothing is
                    // remembered here.
                    ImageVector icon = RadioScreenComponents.iconFor(state.getKey());
                    shim.ComposeCalls.icon(icon, null, shim.ComposeJava.size(androidx.compose.ui.Modifier.Companion, 18), 0L, composer, 432, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
