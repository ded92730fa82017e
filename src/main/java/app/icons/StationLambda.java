package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.cartv.tv.data.Station;

public final class StationLambda implements kotlin.jvm.functions.Function2 {
    public final Station station;

    public final int mode;

    public final int index;

    public final Modifier style;
    public final int onClick;
    public final int flags;

    /**
     * The field named onClick holds the int i and is passed as StationLogo's fourth argument.
     */
    public StationLambda(Station station, int index, Modifier modifier, int i, int flags, int i2) {
        mode = i2;
        this.station = station;
        this.index = index;
        style = modifier;
        onClick = i;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Both branches are identical. X receives this.flags | 1, never the flags passed to
        // invoke.
        if (mode != 0) {
            Composer composer_ = (Composer) composer;
            int i = shim.ComposeCalls.updateChangedFlags(this.flags | 1);
            RadioScreenComponents.StationLogo(station, index, style, onClick, composer_, i);
        } else {
            Composer composer_ = (Composer) composer;
            int i = shim.ComposeCalls.updateChangedFlags(this.flags | 1);
            RadioScreenComponents.StationLogo(station, index, style, onClick, composer_, i);
        }
        return kotlin.Unit.INSTANCE;
    }
}
