package app.icons;

public final class TextLambda implements d9.e_2 {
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
                m0.p_2 composer_ = (m0.p_2) composer;
                // The body runs unless the low two bits of flags equal 2 and B() is true, in which
                // case only P() runs. Here flags is read as a Number.
                if ((((Number)flags).intValue() & 3) != 2 || !composer_.B()) {
                    String label = state.label;
                    j0.u4_2.b(label, null, 0L, x6.s_2.t(15), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer_, 3072, 3072, 122870);
                } else {
                    composer_.P();
                }
                return q8.x_2.a;
            }
            default: {
                m0.p_2 composer_ = (m0.p_2) composer;
                if ((((Number)flags).intValue() & 3) != 2 || !composer_.B()) {
                    l1.e_2 icon = RadioScreenComponents.iconFor(state.key);
                    j0.j1_2.b(icon, null, androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 18), 0L, composer_, 432, 8);
                } else {
                    composer_.P();
                }
                return q8.x_2.a;
            }
        }
    }
}
