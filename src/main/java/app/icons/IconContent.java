package app.icons;

/**
 * Three variants of an icon labelled by its content description. Kinds 0 and 1 are identical. Kind
 * 2 adds a 36 size modifier and a fixed color.
 */
public final class IconContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String label;

    public IconContent(androidx.compose.ui.graphics.vector.ImageVector image, String label, int kind) {
        this.kind = kind;
        this.icon = image;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.kind){
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
                // Content is drawn unless the low two bits of the second argument equal 2 and the
                // composer is skipping. In that case skipToGroupEnd runs instead.
                if((((Integer)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    shim.ComposeCalls.icon(this.icon, this.label, null, 0L, composer, 0, 12);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
                if((((Integer)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    shim.ComposeCalls.icon(this.icon, this.label, null, 0L, composer, 0, 12);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
                if((((Integer)changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    long color = shim.ComposeJava.white;
                    androidx.compose.ui.Modifier modifier = shim.ComposeJava.size(androidx.compose.ui.Modifier.Companion, 36);
                    shim.ComposeCalls.icon(this.icon, this.label, modifier, color, composer, 3456, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
