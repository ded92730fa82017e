package app.icons;

import app.cartv.tv.R;

/**
 * Modes 0 to 2 draw the favorite icon at sizes 32, 34 and 36. Any other mode draws a pause or play
 * icon at 34.
 */
public final class FavoriteButton implements d9.e_2 {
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
                m0.p_2 composer = (m0.p_2)obj;
                // Drawing is skipped, and P() called, when the low two bits of the second argument
                // are 2 and B() is true.
                if((((Integer)obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                }
                else {
                    l1.e_2 icon = g6.f_2.A();
                    boolean active = favorite;
                    // The flag chooses both the label (remove versus add) and the tint, so those
                    // two always agree.
                    String label = na.d_2.N(active ? R.string.fav_remove : R.string.fav_add, composer);
                    long tint = f1.p_2.d(active ? 4294951175L : 2298478591L);
                    j0.j1_2.b(icon, label, androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 32), tint, composer, 384, 0);
                }
                return q8.x_2.a;
            }
            case 1: {
                m0.p_2 composer = (m0.p_2)obj;
                if((((Integer)obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                }
                else {
                    l1.e_2 icon = g6.f_2.A();
                    boolean active = favorite;
                    String label = na.d_2.N(active ? R.string.fav_remove : R.string.fav_add, composer);
                    long tint = f1.p_2.d(active ? 4294951175L : 2298478591L);
                    j0.j1_2.b(icon, label, androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 34), tint, composer, 384, 0);
                }
                return q8.x_2.a;
            }
            case 2: {
                m0.p_2 composer = (m0.p_2)obj;
                if((((Integer)obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                }
                else {
                    l1.e_2 icon = g6.f_2.A();
                    boolean active = favorite;
                    j0.j1_2.b(icon, na.d_2.N(active ? R.string.fav_remove : R.string.fav_add, composer),
                            androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 36),
                            f1.p_2.d(active ? 4294951175L : 2298478591L), composer, 384, 0);
                }
                return q8.x_2.a;
            }
            default: {
                m0.p_2 composer = (m0.p_2)obj;
                if((((Integer)obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                }
                else {
                    // In the default mode the flag chooses pause (when true) or play, not favorite
                    // state. It also passes no tint, leaving 0L.
                    boolean active = favorite;
                    j0.j1_2.b(active ? g6.f_2.z() : na.d_2.w(),
                            na.d_2.N(active ? R.string.radio_pause : R.string.radio_play, composer),
                            androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 34), 0L, composer, 384, 8);
                }
                return q8.x_2.a;
            }
        }
    }
}
