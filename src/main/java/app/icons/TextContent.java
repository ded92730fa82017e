/*
 * Composable content that draws the stored text with shim.ComposeCalls.text at a font size picked
 * by kind: 12 for kinds 0 and 1, 14 for kind 2, 20 for kind 3, 18 for kind 4 and 20 for any other.
 * Kinds 0 and 1 also pass 1 and 0xC00 where the others pass 0, plus a different last mask. The
 * text, null slots and 3072 are shared by all.
 */
package app.icons;

public final class TextContent implements kotlin.jvm.functions.Function2 {
    /**
     * Kinds 0 and 1 produce identical output, as do kind 3 and any value outside 0 to 4.
     */
    public final int kind;
    public final String text;

    public TextContent(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        switch(kind){
            case 0:
                // Every branch skips drawing and calls skipToGroupEnd() when the low two bits of the second
                // argument are 2 and getSkipping() is true.
                if((((Integer)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    long fontSize = shim.ComposeJava.sp(12);
                    // The 1 in the twelfth argument, and 0xC00 with 122870 at the end, appear only
                    // in kinds 0 and 1.
                    shim.ComposeCalls.text(text, null, 0L, fontSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3072, 0xC00, 122870);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if((((Integer)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    long fontSize = shim.ComposeJava.sp(12);
                    shim.ComposeCalls.text(text, null, 0L, fontSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3072, 0xC00, 122870);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                if((((Integer)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Only the size of 14 sets this apart; the other arguments match kinds 3, 4
                    // and the default.
                    long fontSize = shim.ComposeJava.sp(14);
                    shim.ComposeCalls.text(text, null, 0L, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                if((((Integer)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    long fontSize = shim.ComposeJava.sp(20);
                    shim.ComposeCalls.text(text, null, 0L, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                if((((Integer)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // 18 is the only thing that differs between kind 4 and kind 3 or the default.
                    long fontSize = shim.ComposeJava.sp(18);
                    shim.ComposeCalls.text(text, null, 0L, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if((((Integer)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    long fontSize = shim.ComposeJava.sp(20);
                    // Same call as kind 3; any kind outside 0 to 4 lands here.
                    shim.ComposeCalls.text(text, null, 0L, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
