package app.icons;

/**
 * Three label variants. Kinds 0 and 1 are identical. Kind 2 adds a 36 size modifier and a fixed
 * color.
 */
public final class LabelContent2 implements d9.e_2 {
    public final int kind;
    public final l1.e_2 content;
    public final String label;

    public LabelContent2(l1.e_2 content, String label, int kind) {
        this.kind = kind;
        this.content = content;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.kind){
            case 0: {
                m0.p_2 composer = (m0.p_2)obj;
                // Content is drawn unless the low two bits of the second argument equal 2 and B()
                // is true. In that case P() runs instead.
                if((((Integer)obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                }
                else {
                    j0.j1_2.b(this.content, this.label, null, 0L, composer, 0, 12);
                }
                return q8.x_2.a;
            }
            case 1: {
                m0.p_2 composer = (m0.p_2)obj;
                if((((Integer)obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                }
                else {
                    j0.j1_2.b(this.content, this.label, null, 0L, composer, 0, 12);
                }
                return q8.x_2.a;
            }
            default: {
                m0.p_2 composer = (m0.p_2)obj;
                if((((Integer)obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                }
                else {
                    long color = f1.u_2.c;
                    y0.q_2 modifier = androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 36);
                    j0.j1_2.b(this.content, this.label, modifier, color, composer, 3456, 0);
                }
                return q8.x_2.a;
            }
        }
    }
}
