package v;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * v.v_2 = ColumnScopeInstance (internal in foundation-layout, so written in Java): a(modifier) =
 * modifier.weight(1f); align(alignment) = Modifier.align(alignment) in a column (HorizontalAlignElement).
 */
public final class v_2 {
    public static Modifier a(Modifier modifier) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, 1f, true);
    }

    public static Modifier align(Alignment.Horizontal alignment) {
        return ColumnScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
    }

    private v_2() {
    }
}
