package app.ui.state;

import m0.d_2;
import m0.f1_2;
import m0.s0_2;

/**
 * Holds one state object, created once from the initial int and never reassigned.
 */
public final class IntStateHolder implements StateHolder {

    public final f1_2 state;

    public IntStateHolder(int value) {

        f1_2 s = d_2.L(new IntValue(value), s0_2.r);

        this.state = s;
    }
}
