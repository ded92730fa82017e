/*
 * Icon content for a button, chosen by mode and drawn through shim.ComposeCalls.icon. Modes 0, 1
 * and 2 draw the filled star at size 32, 34 or 36, with an add or remove label and one of two
 * tints picked by favorite. Any other mode draws a pause or play icon at size 34 with a matching
 * label. Every mode uses the same skip check and returns Unit.
 */
package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.cartv.tv.R;

public final class FavoriteButton implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0, 1 and 2 differ only in icon size; any other value switches to the pause/play variant.
     */
    public final int mode;
    /**
     * In the star modes true selects fav_remove and the first tint. In the other mode true shows
     * pause and false shows play.
     */
    public final boolean favorite;

    public FavoriteButton(int mode, boolean favorite) {
        this.mode = mode;
        this.favorite = favorite;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.mode){
            case 0: {
                Composer composer = (Composer)composerArg;
                // Drawing is skipped, and skipToGroupEnd called, when the low two bits of the second
                // argument are 2 and the composer is skipping.
                if((((Integer)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // The icon is fixed in the star modes; only the label and the tint follow
                    // favorite.
                    ImageVector icon = androidx.compose.material.icons.filled.StarKt.getStar(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                    boolean active = favorite;
                    String label = na.StringResources.string(active ? R.string.fav_remove : R.string.fav_add, composer);
                    // Both tints are fixed packed colour longs passed to Color(long), so toggling
                    // favorite just flips between them.
                    long tint = androidx.compose.ui.graphics.ColorKt.Color(active ? 4294951175L : 2298478591L);
                    // 384 and 0 are passed unchanged as the trailing int arguments in all three
                    // star modes.
                    shim.ComposeCalls.icon(icon, label, shim.ComposeJava.size(androidx.compose.ui.Modifier.Companion, 32), tint, composer, 384, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                if((((Integer)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    ImageVector icon = androidx.compose.material.icons.filled.StarKt.getStar(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                    boolean active = favorite;
                    String label = na.StringResources.string(active ? R.string.fav_remove : R.string.fav_add, composer);
                    long tint = androidx.compose.ui.graphics.ColorKt.Color(active ? 4294951175L : 2298478591L);
                    shim.ComposeCalls.icon(icon, label, shim.ComposeJava.size(androidx.compose.ui.Modifier.Companion, 34), tint, composer, 384, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)composerArg;
                if((((Integer)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Same as modes 0 and 1 apart from the size of 36.
                    ImageVector icon = androidx.compose.material.icons.filled.StarKt.getStar(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                    boolean active = favorite;
                    shim.ComposeCalls.icon(icon, na.StringResources.string(active ? R.string.fav_remove : R.string.fav_add, composer),
                            shim.ComposeJava.size(androidx.compose.ui.Modifier.Companion, 36),
                            androidx.compose.ui.graphics.ColorKt.Color(active ? 4294951175L : 2298478591L), composer, 384, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                if((((Integer)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    boolean active = favorite;
                    // Only here does favorite choose the icon as well as the label. The tint is 0L
                    // and the last int argument is 8 rather than 0.
                    shim.ComposeCalls.icon(active ? androidx.compose.material.icons.filled.PauseKt.getPause(androidx.compose.material.icons.Icons.Filled.INSTANCE) : na.StringResources.playIcon(),
                            na.StringResources.string(active ? R.string.radio_pause : R.string.radio_play, composer),
                            shim.ComposeJava.size(androidx.compose.ui.Modifier.Companion, 34), 0L, composer, 384, 8);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
