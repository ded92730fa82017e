package app.icons;

public final class LabelContent implements d9.e_2 {

    public final l1.e_2 icon;

    public final String description;

    public final int size;

    public final long tint;

    public LabelContent(l1.e_2 icon, String description, int size, long tint) {

        this.icon = icon;

        this.description = description;

        this.size = size;

        this.tint = tint;
    }

    @Override
    public final Object invoke(Object object, Object object_2) {

        m0.p_2 composer = (m0.p_2) object;
        int flags = ((Integer) object_2).intValue();
        flags &= 3;

        if (flags == 2 && composer.B()) composer.P();
        else {

            // Integer division happens before the float conversion, so size 25 gives 12.0, not
            // 12.5.
            float half = this.size / 2;
            y0.q_2 modifier = androidx.compose.foundation.layout.c_2.j(y0.n_2.a, half);

            long faintWhite = f1.p_2.c(872415231);
            long color;

            // A faint white tint is replaced by f1.u_2.c; any other tint uses the theme colour.
            if (f1.u_2.d(this.tint, faintWhite)) {
                composer.U(696481495);
                composer.p(false);

                color = f1.u_2.c;
            } else {
                composer.U(696482683);

                color = ((j0.m0_2) composer.k(j0.o0_2.a)).b;

                composer.p(false);
            }

            l1.e_2 icon = this.icon;
            String description = this.description;

            // color is chosen above, so this.tint itself is never passed to the icon.
            j0.j1_2.b(icon, description, modifier, color, composer, 0, 0);

        }

        Object unit = q8.x_2.a;
        return unit;
    }
}
