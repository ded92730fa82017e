package app.icons;

/**
 * first and second change type with mode. They are a String and a y0.q_2 for QrCode, a
 * MoviesViewModel and a y0.q_2 for MoviesScreen, and a String and a d9.c_2 for ModeSelector.
 */
public final class ParamLambda implements d9.e_2 {
    public final Object first;

    public final Object second;

    public final int mode;

    public final int i;

    public ParamLambda(Object first, Object second, int i, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.i = i;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (mode) {
            case 0: {
                String first = (String) this.first;
                y0.q_2 second = (y0.q_2) this.second;
                m0.p_2 composer_ = (m0.p_2) composer;
                // Every branch passes X(i | 1), so the lowest bit is always set; for example, i =
                // 6 becomes 7.
                QrBitmaps.QrCode(first, second, composer_, m0.d_2.X(this.i | 1));
                break;
            }
            case 1: {
                MoviesViewModel first = (MoviesViewModel) this.first;
                y0.q_2 second = (y0.q_2) this.second;
                m0.p_2 composer_ = (m0.p_2) composer;
                RadioScreenComponents.MoviesScreen(first, second, composer_, m0.d_2.X(this.i | 1));
                break;
            }
            default: {
                String first = (String) this.first;
                d9.c_2 second = (d9.c_2) this.second;
                m0.p_2 composer_ = (m0.p_2) composer;
                RadioScreenComponents.ModeSelector(first, second, composer_, m0.d_2.X(this.i | 1));
                break;
            }
        }
        return q8.x_2.a;
    }
}
