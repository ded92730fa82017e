package app.icons;

/**
 * Draws text at a size chosen by kind: 0 and 1 use 12, 2 uses 14, 3 and the default use 20, 4 uses
 * 18.
 */
public final class TextContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;

    public TextContent(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
        switch(kind){
            case 0:
                // Every branch skips drawing and calls P() when the low two bits of the second
                // argument are 2 and B() is true.
                if((((Integer)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Kinds 0 and 1 pass 1 where the other kinds pass 0, and they also use
                    // different trailing flags. Keep the two pairs apart when editing sizes.
                    long fontSize = x6.s_2.t(12);
                    j0.u4_2.b(text, null, 0L, fontSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3072, 0xC00, 122870);
                }
                return q8.x_2.a;
            case 1:
                if((((Integer)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    long fontSize = x6.s_2.t(12);
                    j0.u4_2.b(text, null, 0L, fontSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 3072, 0xC00, 122870);
                }
                return q8.x_2.a;
            case 2:
                if((((Integer)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    long fontSize = x6.s_2.t(14);
                    j0.u4_2.b(text, null, 0L, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                }
                return q8.x_2.a;
            case 3:
                if((((Integer)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    long fontSize = x6.s_2.t(20);
                    j0.u4_2.b(text, null, 0L, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                }
                return q8.x_2.a;
            case 4:
                if((((Integer)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    long fontSize = x6.s_2.t(18);
                    j0.u4_2.b(text, null, 0L, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                }
                return q8.x_2.a;
            default:
                if((((Integer)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    long fontSize = x6.s_2.t(20);
                    j0.u4_2.b(text, null, 0L, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                }
                return q8.x_2.a;
        }
    }
}
