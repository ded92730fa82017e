package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.cartv.tv.R;

/**
 * Modes 0 to 2 draw the favorite icon at sizes 32, 34 and 36. Any other mode draws a pause or play
 * icon at 34.
 */
public final class FavoriteButton implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final boolean favorite;

    public FavoriteButton(int mode, boolean favorite) {
        this.mode = mode;
        this.favorite = favorite;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.mode){
            case 0: {
                Composer composer = (Composer)obj;
                // Drawing is skipped, and P() called, when the low two bits of the second argument
                // are 2 and B() is true.
                if((((Integer)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    ImageVector icon = g6.f_2.A();
                    boolean active = favorite;
                    // The flag chooses both the label (remove versus add) and the tint, so those
                    // two always agree.
                    String label = na.StringResources.string(active ? R.string.fav_remove : R.string.fav_add, composer);
                    long tint = f1.p_2.d(active ? 4294951175L : 2298478591L);
                    j0.j1_2.b(icon, label, androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 32), tint, composer, 384, 0);
                }
                return q8.x_2.a;
            }
            case 1: {
                Composer composer = (Composer)obj;
                if((((Integer)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    ImageVector icon = g6.f_2.A();
                    boolean active = favorite;
                    String label = na.StringResources.string(active ? R.string.fav_remove : R.string.fav_add, composer);
                    long tint = f1.p_2.d(active ? 4294951175L : 2298478591L);
                    j0.j1_2.b(icon, label, androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 34), tint, composer, 384, 0);
                }
                return q8.x_2.a;
            }
            case 2: {
                Composer composer = (Composer)obj;
                if((((Integer)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    ImageVector icon = g6.f_2.A();
                    boolean active = favorite;
                    j0.j1_2.b(icon, na.StringResources.string(active ? R.string.fav_remove : R.string.fav_add, composer),
                            androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 36),
                            f1.p_2.d(active ? 4294951175L : 2298478591L), composer, 384, 0);
                }
                return q8.x_2.a;
            }
            default: {
                Composer composer = (Composer)obj;
                if((((Integer)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // In the default mode the flag chooses pause (when true) or play, not favorite
                    // state. It also passes no tint, leaving 0L.
                    boolean active = favorite;
                    j0.j1_2.b(active ? g6.f_2.z() : na.StringResources.playIcon(),
                            na.StringResources.string(active ? R.string.radio_pause : R.string.radio_play, composer),
                            androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 34), 0L, composer, 384, 8);
                }
                return q8.x_2.a;
            }
        }
    }
}
