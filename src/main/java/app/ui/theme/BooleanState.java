/*
 * A fixed Compose State whose getValue boxes the stored boolean; the value never changes, so
 * readers never see an update.
 */
package app.ui.theme;

import androidx.compose.runtime.State;

public final class BooleanState implements State<Object> {

    public final boolean value;

    public BooleanState(boolean value) {

        this.value = value;
    }

    @Override
    public final Object getValue() {

        Object boxed = this.value;

        return boxed;
    }
}
