package app.icons;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ScreenTheme {

    /**
     * Built once at class load and shared by every ScreenHeader call.
     */
    public static final j0.m0_2 colors;

    public static final j0.v4_2 typography;

    public static final j0.l3_2 shapes;

    public static final void ScreenHeader(u0.a_2 content, m0.p_2 composer, int changed) {

        composer.W(1670126436);

        if ((changed & 3) == 2 && composer.B()) {
            composer.P();
        } else {

            Configuration configuration = (Configuration) composer.k(AndroidCompositionLocals_androidKt.a);

            m0.k2_2 metricsKey = x1.h1_2.f;
            r2.b_2 metrics = (r2.b_2) composer.k(metricsKey);

            // Narrow screens get the second value scaled down to 82%.
            if (configuration.screenWidthDp < 600) {

                float first = metrics.a();
                // Example: 1.5 becomes 1.23, and the first value is kept unchanged.
                float scaled = metrics.i() * 0.82F;

                metrics = new r2.c_2(first, scaled);
            }

            m0.d_2.a(metricsKey.a(metrics), u0.f_2.b(-1648259036, new HeaderContent(content, 0, (byte) 0), composer),
                    composer, 56);
        }

        // When t() returns a scope, its d becomes a kind-1 HeaderContent, which calls ScreenHeader
        // again with flags from 7 rather than changed.
        m0.n1_2 scope = composer.t();

        if (scope != null) {

            scope.d = new HeaderContent(content, changed);
        }
    }

    static {

        long primary = f1.p_2.d(4283417591L);
        long onPrimary = f1.p_2.d(4278198574L);
        long background = f1.p_2.d(4279111958L);
        long onBackground = f1.p_2.d(4293454573L);
        long surface = f1.p_2.d(4279901991L);
        long onSurface = f1.p_2.d(4293454573L);
        long surfaceVariant = f1.p_2.d(4280691766L);
        long onSurfaceVariant = f1.p_2.d(4290297544L);
        long error = f1.p_2.d(4294937216L);

        m0.k2_2 colorsKey = j0.o0_2.a;

        // primary appears twice, first and twentieth; onBackground and onSurface share one value.
        colors = new j0.m0_2(primary, onPrimary, l0.b_2.n, l0.b_2.g, l0.b_2.c, l0.b_2.p, l0.b_2.h, l0.b_2.q,
                l0.b_2.i, l0.b_2.y, l0.b_2.j, l0.b_2.z, l0.b_2.k, background, onBackground, surface, onSurface,
                surfaceVariant, onSurfaceVariant, primary, l0.b_2.d, l0.b_2.b, error, l0.b_2.e, l0.b_2.a, l0.b_2.f,
                l0.b_2.l, l0.b_2.m, l0.b_2.o, l0.b_2.r, l0.b_2.x, l0.b_2.s, l0.b_2.t_2, l0.b_2.u, l0.b_2.v, l0.b_2.w);

        // The styles differ only in the size passed to x6.s_2.t; body and label both use 20.
        f2.g0_2 bodyStyle = new f2.g0_2(0L, x6.s_2.t(20), null, 0L, 0, 0L, 16777213);
        f2.g0_2 smallStyle = new f2.g0_2(0L, x6.s_2.t(18), null, 0L, 0, 0L, 16777213);
        f2.g0_2 titleStyle = new f2.g0_2(0L, x6.s_2.t(22), null, 0L, 0, 0L, 16777213);
        f2.g0_2 headlineStyle = new f2.g0_2(0L, x6.s_2.t(28), null, 0L, 0, 0L, 16777213);
        f2.g0_2 labelStyle = new f2.g0_2(0L, x6.s_2.t(20), null, 0L, 0, 0L, 16777213);

        typography = new j0.v4_2(headlineStyle, titleStyle, bodyStyle, smallStyle, labelStyle, 26943);

        shapes = new j0.l3_2(f1.u_2.c, new i0.f_2(0.16F, 0.3F, 0.12F, 0.16F));
    }
}
