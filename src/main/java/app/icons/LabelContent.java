package app.icons;

public final class LabelContent implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.graphics.vector.ImageVector icon;

    public final String description;

    public final int size;

    public final long tint;

    public LabelContent(androidx.compose.ui.graphics.vector.ImageVector icon, String description, int size, long tint) {

        this.icon = icon;

        this.description = description;

        this.size = size;

        this.tint = tint;
    }

    @Override
    public final Object invoke(Object object, Object object_2) {

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        int flags = ((Integer) object_2).intValue();
        flags &= 3;

        if (flags == 2 && composer.getSkipping()) composer.skipToGroupEnd();
        else {

            // Integer division happens before the float conversion, so size 25 gives 12.0, not
            // 12.5.
            float half = this.size / 2;
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.INSTANCE.j(y0.n_2.a, half);

            long faintWhite = f1.p_2.c(872415231);
            long color;

            // A faint white tint is replaced by f1.u_2.c; any other tint uses the theme colour.
            if (f1.u_2.d(this.tint, faintWhite)) {
                composer.startReplaceGroup(696481495);
                composer.endReplaceGroup();

                color = f1.u_2.c;
            } else {
                composer.startReplaceGroup(696482683);

                color = shim.ComposeJava.onPrimary(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6));

                composer.endReplaceGroup();
            }

            androidx.compose.ui.graphics.vector.ImageVector icon = this.icon;
            String description = this.description;

            // color is chosen above, so this.tint itself is never passed to the icon.
            j0.j1_2.b(icon, description, modifier, color, composer, 0, 0);

        }

        Object unit = q8.x_2.a;
        return unit;
    }
}
