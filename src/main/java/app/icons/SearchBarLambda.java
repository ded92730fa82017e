package app.icons;

import controls.StationListener;

/**
 * Mode picks one of four bodies. query must hold a Boolean for mode 0 and a String for the default
 * mode, or the cast fails.
 */
public final class SearchBarLambda implements d9.e_2 {
    public final m0.y0_2 query;
    public final int mode;

    public SearchBarLambda(m0.y0_2 mutableState, int i) {
        mode = i;
        query = mutableState;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (mode) {
            case 0: {
                m0.p_2 composer_ = (m0.p_2) composer;
                // When the low two bits of flags equal 2 and B() is true, only P() runs and
                // nothing is drawn.
                if (((((Integer)flags).intValue() & 3) == 2) && (composer_.B())) {
                    composer_ .P();
                } else if (((Boolean)query.getValue()).booleanValue()) {
                    composer_.U(837932843);
                    j0.u4_2.b("❚❚", null, f1.u_2.c, x6.s_2.t(26), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer_, 3462, 0, 131058);
                    composer_.p(false);
                } else {
                    composer_.U(206193936);
                    j0.j1_2.b(na.d_2.w(), null, androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 40), f1.u_2.c, composer_, 3504, 0);
                    composer_.p(false);
                }
                return q8.x_2.a;
            }
            case 1: {
                m0.p_2 composer_ = (m0.p_2) composer;
                int flags_ = ((Integer)flags).intValue();
                if ((flags_ & 3) == 2 && composer_.B()) {
                    composer_ .P();
                } else {
                    // The StationListener is built once, stored with e0 and reused while K()
                    // returns it. Modes 1 and 2 differ only in the listener code (14 or 11) and
                    // the content passed.
                    Object onClick = composer_.K();
                    if (onClick == m0.l_2.a) {
                        onClick = new StationListener(query, 14);
                        composer_.e0(onClick);
                    }
                    j0.m3_2.e((d9.a_2) onClick, null, false, null, null, null, RadioScreenComponents.composableLambda10, composer_, 805306374);
                }
                return q8.x_2.a;
            }
            case 2: {
                m0.p_2 composer_ = (m0.p_2) composer;
                int flags_ = ((Integer)flags).intValue();
                if ((flags_ & 3) == 2 && composer_.B()) {
                    composer_ .P();
                } else {
                    Object onClick = composer_.K();
                    if (onClick == m0.l_2.a) {
                        onClick = new StationListener(query, 11);
                        composer_.e0(onClick);
                    }
                    j0.m3_2.e((d9.a_2) onClick, null, false, null, null, null, RadioScreenComponents.ContentPadding, composer_, 805306374);
                }
                return q8.x_2.a;
            }
            default: {
                m0.p_2 composer_ = (m0.p_2) composer;
                int flags_ = ((Integer)flags).intValue();
                if ((flags_ & 3) == 2 && composer_.B()) {
                    composer_ .P();
                } else {
                    // An empty query takes the U(-984639004) branch and draws nothing. Any
                    // non-empty text adds the clear action built with code 23.
                    if (((String)query.getValue()).length() > 0) {
                        composer_.U(-1555459172);
                        Object clear = composer_.K();
                        if (clear == m0.l_2.a) {
                            clear = new StationListener(query, 23);
                            composer_.e0(clear);
                        }
                        j0.m3_2.c((d9.a_2) clear, null, false, null, RadioScreenComponents.ContentColor, composer_, 196614, 30);
                    } else {
                        composer_.U(-984639004);
                    }
                    composer_.p(false);
                }
                return q8.x_2.a;
            }
        }
    }
}
