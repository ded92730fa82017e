package app.icons;

import androidx.compose.foundation.layout.FillElement;

public final class HeaderContent implements d9.e_2 {

    public final int kind;

    public final u0.a_2 content;

    /**
     * This overload always builds kind 1, which calls ScreenHeader again; changed is not stored.
     */
    public HeaderContent(u0.a_2 content, int changed) {

        this.kind = 1;

        this.content = content;
    }

    /**
     * The byte only tells this overload apart from the one taking content and an int.
     */
    public HeaderContent(u0.a_2 content, int kind, byte marker) {

        this.kind = kind;

        this.content = content;
    }

    @Override
    public final Object invoke(Object object, Object object_2) {

        // Kinds nest: 0 builds a kind-2 instance, 2 builds a kind-3 instance, and every kind other
        // than 0, 1 and 2 fills the surface with content.
        switch (this.kind) {

            case 0: {

                m0.p_2 composer = (m0.p_2) object;
                if ((((Integer) object_2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    j0.m1_2.a(ScreenTheme.colors, null, ScreenTheme.typography,
                            u0.f_2.b(-2136495112, new HeaderContent(content, 2, (byte) 0), composer), composer, 3462);
                }
                return q8.x_2.a;
            }

            case 1: {

                m0.p_2 composer = (m0.p_2) object;
                ((Integer) object_2).getClass();

                // Flags come from the constant 7, not from any caller value.
                int flags = m0.d_2.X(7);

                ScreenTheme.ScreenHeader(content, composer, flags);
                return q8.x_2.a;
            }

            case 2: {

                m0.p_2 composer = (m0.p_2) object;
                if ((((Integer) object_2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    m0.d_2.a(j0.n3_2.b.a(ScreenTheme.shapes),
                            u0.f_2.b(89296696, new HeaderContent(content, 3, (byte) 0), composer), composer, 56);
                }
                return q8.x_2.a;
            }

            default: {

                m0.p_2 composer = (m0.p_2) object;
                if ((((Integer) object_2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {

                    FillElement fill = androidx.compose.foundation.layout.c_2.c;

                    m0.k2_2 colorsKey = j0.o0_2.a;
                    j0.p4_2.a(fill, null, ((j0.m0_2) composer.k(colorsKey)).n, ((j0.m0_2) composer.k(colorsKey)).o,
                            0.0F, 0.0F, null, content, composer, 6, 114);
                }
                return q8.x_2.a;
            }
        }
    }
}
