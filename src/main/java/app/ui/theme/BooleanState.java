package app.ui.theme;

import m0.j2_2;

public final class BooleanState implements j2_2 {

    public final boolean value;

    public BooleanState(boolean value) {

        this.value = value;
    }

    @Override
    public final Object getValue() {

        // Autoboxed to Boolean on each call; the value itself never changes.
        Object boxed = this.value;

        return boxed;
    }
}
