package y0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** y0.a_2.c(composer, modifier) = Compose UI's materializeModifier (@PublishedApi internal, so written in Java). */
public final class a_2 {
    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    private a_2() {
    }
}
