package shim;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * foundation-layout's ColumnScopeInstance (Kotlin internal, public to Java), for the compiled-form Kotlin that lays out a
 * column outside its scope: weight(modifier) = modifier.weight(1f); align(alignment) = Modifier.align(alignment) in a column.
 */
public final class ColumnScopeInternals {
    public static Modifier weight(Modifier modifier) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, 1f, true);
    }

    public static Modifier align(Alignment.Horizontal alignment) {
        return ColumnScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
    }

    private ColumnScopeInternals() {
    }
}
