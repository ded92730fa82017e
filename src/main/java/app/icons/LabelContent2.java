package app.icons;

/**
 * Three label variants. Kinds 0 and 1 are identical. Kind 2 adds a 36 size modifier and a fixed
 * color.
 */
public final class LabelContent2 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.ui.graphics.vector.ImageVector content;
    public final String label;

    public LabelContent2(androidx.compose.ui.graphics.vector.ImageVector content, String label, int kind) {
        this.kind = kind;
        this.content = content;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.kind){
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
                // Content is drawn unless the low two bits of the second argument equal 2 and the
                // composer is skipping. In that case skipToGroupEnd runs instead.
                if((((Integer)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    shim.ComposeCalls.icon(this.content, this.label, null, 0L, composer, 0, 12);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
                if((((Integer)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    shim.ComposeCalls.icon(this.content, this.label, null, 0L, composer, 0, 12);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
                if((((Integer)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    long color = shim.ComposeJava.white;
                    androidx.compose.ui.Modifier modifier = shim.ComposeJava.size(androidx.compose.ui.Modifier.Companion, 36);
                    shim.ComposeCalls.icon(this.content, this.label, modifier, color, composer, 3456, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
