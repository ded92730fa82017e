/*
 * Defers a RadioScreenComponents.StationLogo call as composable content. It holds the station,
 * size, modifier, text size and base changed flags given at construction, and draws them when
 * invoked with a Composer.
 */
package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.cartv.tv.data.Station;

public final class StationLambda implements kotlin.jvm.functions.Function2 {
    public final Station station;

    public final int mode;

    /**
     * sizePx and textSizeSp are passed through unchanged; no range is checked here.
     */
    public final int sizePx;

    public final Modifier modifier;
    public final int textSizeSp;
    /**
     * These are the base changed flags. invoke sets their lowest bit before use, so a stored 4 is
     * passed as 5 and a stored 5 stays 5.
     */
    public final int flags;

    /**
     * Holds StationLogo's arguments: the station, its size in pixels, the modifier and the letter's text size.
     */
    public StationLambda(Station station, int sizePx, Modifier modifier, int textSizeSp, int flags, int mode) {
        this.mode = mode;
        this.station = station;
        this.sizePx = sizePx;
        this.modifier = modifier;
        this.textSizeSp = textSizeSp;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Both branches are identical. updateChangedFlags receives this.flags | 1, never the flags passed to
        // invoke.
        if (mode != 0) {
            Composer composer = (Composer) composerArg;
            int changed = shim.ComposeCalls.updateChangedFlags(this.flags | 1);
            // The mode test never alters the arguments, so any mode value yields the same logo.
            RadioScreenComponents.StationLogo(station, sizePx, modifier, textSizeSp, composer, changed);
        } else {
            Composer composer = (Composer) composerArg;
            int changed = shim.ComposeCalls.updateChangedFlags(this.flags | 1);
            RadioScreenComponents.StationLogo(station, sizePx, modifier, textSizeSp, composer, changed);
        }
        return kotlin.Unit.INSTANCE;
    }
}
