package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import controls.StationListener;

/**
 * Mode picks one of four bodies. query must hold a Boolean for mode 0 and a String for the default
 * mode, or the cast fails.
 */
public final class SearchBarLambda implements kotlin.jvm.functions.Function2 {
    public final MutableState query;
    public final int mode;

    public SearchBarLambda(MutableState mutableState, int i) {
        mode = i;
        query = mutableState;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (mode) {
            case 0: {
                Composer composer_ = (Composer) composer;
                // When the low two bits of flags equal 2 and B() is true, only P() runs and
                // nothing is drawn.
                if (((((Integer)flags).intValue() & 3) == 2) && (composer_.getSkipping())) {
                    composer_.skipToGroupEnd();
                } else if (((Boolean)query.getValue()).booleanValue()) {
                    composer_.startReplaceGroup(837932843);
                    j0.u4_2.b("❚❚", null, f1.u_2.c, x6.s_2.t(26), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer_, 3462, 0, 131058);
                    composer_.endReplaceGroup();
                } else {
                    composer_.startReplaceGroup(206193936);
                    j0.j1_2.b(na.StringResources.playIcon(), null, androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 40), f1.u_2.c, composer_, 3504, 0);
                    composer_.endReplaceGroup();
                }
                return q8.x_2.a;
            }
            case 1: {
                Composer composer_ = (Composer) composer;
                int flags_ = ((Integer)flags).intValue();
                if ((flags_ & 3) == 2 && composer_.getSkipping()) {
                    composer_.skipToGroupEnd();
                } else {
                    // The StationListener is built once, stored with e0 and reused while K()
                    // returns it. Modes 1 and 2 differ only in the listener code (14 or 11) and
                    // the content passed.
                    Object onClick = composer_.rememberedValue();
                    if (onClick == m0.l_2.a) {
                        onClick = new StationListener(query, 14);
                        composer_.updateRememberedValue(onClick);
                    }
                    j0.m3_2.e((kotlin.jvm.functions.Function0) onClick, null, false, null, null, null, RadioScreenComponents.composableLambda10, composer_, 805306374);
                }
                return q8.x_2.a;
            }
            case 2: {
                Composer composer_ = (Composer) composer;
                int flags_ = ((Integer)flags).intValue();
                if ((flags_ & 3) == 2 && composer_.getSkipping()) {
                    composer_.skipToGroupEnd();
                } else {
                    Object onClick = composer_.rememberedValue();
                    if (onClick == m0.l_2.a) {
                        onClick = new StationListener(query, 11);
                        composer_.updateRememberedValue(onClick);
                    }
                    j0.m3_2.e((kotlin.jvm.functions.Function0) onClick, null, false, null, null, null, RadioScreenComponents.ContentPadding, composer_, 805306374);
                }
                return q8.x_2.a;
            }
            default: {
                Composer composer_ = (Composer) composer;
                int flags_ = ((Integer)flags).intValue();
                if ((flags_ & 3) == 2 && composer_.getSkipping()) {
                    composer_.skipToGroupEnd();
                } else {
                    // An empty query takes the U(-984639004) branch and draws nothing. Any
                    // non-empty text adds the clear action built with code 23.
                    if (((String)query.getValue()).length() > 0) {
                        composer_.startReplaceGroup(-1555459172);
                        Object clear = composer_.rememberedValue();
                        if (clear == m0.l_2.a) {
                            clear = new StationListener(query, 23);
                            composer_.updateRememberedValue(clear);
                        }
                        j0.m3_2.c((kotlin.jvm.functions.Function0) clear, null, false, null, RadioScreenComponents.ContentColor, composer_, 196614, 30);
                    } else {
                        composer_.startReplaceGroup(-984639004);
                    }
                    composer_.endReplaceGroup();
                }
                return q8.x_2.a;
            }
        }
    }
}
