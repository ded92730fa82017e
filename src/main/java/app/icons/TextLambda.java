package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class TextLambda implements kotlin.jvm.functions.Function2 {
    public final RailItem state;

    public final int mode;

    public TextLambda(RailItem railItem, int i) {
        mode = i;
        state = railItem;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Mode 0 draws state.label as text at size 15; any other mode draws the icon for state.key
        // at size 18.
        switch (mode) {
            case 0: {
                Composer composer_ = (Composer) composer;
                // The body runs unless the low two bits of flags equal 2 and getSkipping() is true, in which
                // case only skipToGroupEnd() runs. Here flags is read as a Number.
                if ((((Number)flags).intValue() & 3) != 2 || !composer_.getSkipping()) {
                    String label = state.getLabel();
                    shim.ComposeCalls.text(label, null, 0L, shim.ComposeJava.sp(15), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer_, 3072, 3072, 122870);
                } else {
                    composer_.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer_ = (Composer) composer;
                if ((((Number)flags).intValue() & 3) != 2 || !composer_.getSkipping()) {
                    ImageVector icon = RadioScreenComponents.iconFor(state.getKey());
                    shim.ComposeCalls.icon(icon, null, shim.ComposeJava.size(androidx.compose.ui.Modifier.Companion, 18), 0L, composer_, 432, 8);
                } else {
                    composer_.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
