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
                // When the low two bits of flags equal 2 and getSkipping() is true, only skipToGroupEnd() runs and
                // nothing is drawn.
                if (((((Integer)flags).intValue() & 3) == 2) && (composer_.getSkipping())) {
                    composer_.skipToGroupEnd();
                } else if (((Boolean)query.getValue()).booleanValue()) {
                    composer_.startReplaceGroup(837932843);
                    shim.ComposeCalls.text("❚❚", null, shim.ComposeJava.white, shim.ComposeJava.sp(26), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer_, 3462, 0, 131058);
                    composer_.endReplaceGroup();
                } else {
                    composer_.startReplaceGroup(206193936);
                    shim.ComposeCalls.icon(na.d_2.w(), null, shim.ComposeJava.size(androidx.compose.ui.Modifier.Companion, 40), shim.ComposeJava.white, composer_, 3504, 0);
                    composer_.endReplaceGroup();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer_ = (Composer) composer;
                int flags_ = ((Integer)flags).intValue();
                if ((flags_ & 3) == 2 && composer_.getSkipping()) {
                    composer_.skipToGroupEnd();
                } else {
                    // The StationListener is built once, stored with updateRememberedValue and reused while rememberedValue()
                    // returns it. Modes 1 and 2 differ only in the listener code (14 or 11) and
                    // the content passed.
                    Object onClick = composer_.rememberedValue();
                    if (onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        onClick = new StationListener(query, 14);
                        composer_.updateRememberedValue(onClick);
                    }
                    shim.ComposeCalls.textButton((kotlin.jvm.functions.Function0) onClick, null, false, null, null, null, RadioScreenComponents.closeLabel, composer_, 805306374);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer_ = (Composer) composer;
                int flags_ = ((Integer)flags).intValue();
                if ((flags_ & 3) == 2 && composer_.getSkipping()) {
                    composer_.skipToGroupEnd();
                } else {
                    Object onClick = composer_.rememberedValue();
                    if (onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        onClick = new StationListener(query, 11);
                        composer_.updateRememberedValue(onClick);
                    }
                    shim.ComposeCalls.textButton((kotlin.jvm.functions.Function0) onClick, null, false, null, null, null, RadioScreenComponents.secondCloseLabel, composer_, 805306374);
                }
                return kotlin.Unit.INSTANCE;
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
                        if (clear == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            clear = new StationListener(query, 23);
                            composer_.updateRememberedValue(clear);
                        }
                        shim.ComposeCalls.iconButton((kotlin.jvm.functions.Function0) clear, null, false, null, RadioScreenComponents.clearIcon, composer_, 196614, 30);
                    } else {
                        composer_.startReplaceGroup(-984639004);
                    }
                    composer_.endReplaceGroup();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
