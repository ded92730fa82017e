/*
 * Draws an icon as a Compose lambda. When not skipped, it sizes the icon to half the stored size
 * and picks a colour from the stored tint, then passes the icon, description, modifier and colour
 * to the shim icon call.
 */
package app.icons;

public final class SizedIconContent implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.graphics.vector.ImageVector icon;

    public final String description;

    public final int size;

    public final long tint;

    public SizedIconContent(androidx.compose.ui.graphics.vector.ImageVector icon, String description, int size, long tint) {

        this.icon = icon;

        this.description = description;

        this.size = size;

        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int flags = ((Integer) changedArg).intValue();
        flags &= 3;

        if (flags == 2 && composer.getSkipping()) composer.skipToGroupEnd();
        else {

            // Integer division happens before the float conversion, so an odd size rounds down:
            // size 25 gives 12.0, not 12.5.
            float half = this.size / 2;
            androidx.compose.ui.Modifier modifier = shim.ComposeJava.size(androidx.compose.ui.Modifier.Companion, half);

            long faintWhite = androidx.compose.ui.graphics.ColorKt.Color(872415231);
            long color;

            // A faint white tint is replaced by white; any other tint uses the theme colour.
            if (this.tint == faintWhite) {
                // Each branch uses its own replace-group key so that a change of tint keeps the
                // composition groups aligned; only the second branch reads the theme.
                composer.startReplaceGroup(696481495);
                composer.endReplaceGroup();

                color = shim.ComposeJava.white;
            } else {
                composer.startReplaceGroup(696482683);

                // onPrimary comes from the colour scheme of the nearest MaterialTheme.
                color = shim.ComposeJava.onPrimary(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, 6));

                composer.endReplaceGroup();
            }

            androidx.compose.ui.graphics.vector.ImageVector icon = this.icon;
            String description = this.description;

            shim.ComposeCalls.icon(icon, description, modifier, color, composer, 0, 0);

        }

        return kotlin.Unit.INSTANCE;
    }
}
