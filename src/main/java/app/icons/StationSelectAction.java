/*
 * Callback whose three untyped fields are cast according to kind when it runs, so a wrong
 * combination fails with ClassCastException only on invoke.
 */
package app.icons;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import app.cartv.tv.data.Station;
import kotlin.jvm.functions.Function1;

public final class StationSelectAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object state;
    public final Object setter;
    public final Object folder;

    public StationSelectAction(Object state, Object setter, Object folder, int kind) {
        this.kind = kind;
        this.state = state;
        this.setter = setter;
        this.folder = folder;
    }

    @Override
    public final Object invoke() {
        switch(kind){
            // Kind 0 sets setter, a MutableState, to false first; folder, another MutableState,
            // then receives state as a String.
            case 0:
                ((MutableState<Object>)setter).setValue(Boolean.FALSE);
                ((MutableState<Object>)folder).setValue((String)state);
                return kotlin.Unit.INSTANCE;
            default:
                // Other kinds give a long-press haptic through state, then call setter, a
                // Function1, with folder as a Station.
                shim.ComposeJava.longPress((HapticFeedback)state);
                ((Function1<Station, ?>)setter).invoke((Station)folder);
                return kotlin.Unit.INSTANCE;
        }
    }
}
