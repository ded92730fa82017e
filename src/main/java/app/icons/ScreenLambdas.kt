package app.icons

import app.cartv.tv.R
import app.cartv.tv.data.RadioCountry
import m0.B
import m0.P

/**
 * mode alone selects the branch that invoke runs. The Byte argument is never read.
 */
class ScreenLambdas(i: Int, b: Byte) : d9.e_2<Any?, Any?, Any?> {
    val mode: Int = i

    constructor(i: Int) : this(i, 0)

    /**
     * Modes 0 to 28 cast first to a composer and second to Int, and return q8.x_2.a. Any other
     * mode ignores first and returns the iso2 of second as a RadioCountry. A wrong argument type
     * throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (mode) {
        0 -> {
            val composer = first as m0.p_2
            // When the low two bits of the Int equal 2 and composer.B() is true, composer.P() runs
            // instead of drawing. Modes 0 to 27 all repeat this guard, but mode 28 does not.
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.j1_2.b(RadioScreenComponents.iconForKey("\u0000random"), null, null, 0L, composer, 48, 12)
            q8.x_2.a
        }
        // Modes 1, 7, 8 and 17 differ only in the string resource passed to j0.u4_2.b.
        1 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.u4_2.b(na.StringResources.string(R.string.search, composer),
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            q8.x_2.a
        }
        2 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.j1_2.b(x6.s_2.r(), null, null, 0L, composer, 48, 12)
            q8.x_2.a
        }
        3 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.j1_2.b(g6.f_2.w(), null, null, 0L, composer, 48, 12)
            q8.x_2.a
        }
        4 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else {
                // Build the "Filled.Refresh" vector once and cache it.
                var icon = v6.a_2.b
                if (icon == null) {
                    val builder = l1.d_2("Filled.Refresh")
                    val defaultFillType = l1.b0_2.a
                    val fill = f1.q0_2(f1.u_2.b)
                    val path = fa.k_2(1)
                    path.r(17.65f, 6.35f); path.k(16.2f, 4.9f, 14.21f, 4f, 12f, 4f); path.l(-4.42f, 0f, -7.99f, 3.58f, -7.99f, 8f)
                    path.t(3.57f, 8f, 7.99f, 8f); path.l(3.73f, 0f, 6.84f, -2.55f, 7.73f, -6f); path.o(-2.08f)
                    path.l(-0.82f, 2.33f, -3.04f, 4f, -5.65f, 4f); path.l(-3.31f, 0f, -6f, -2.69f, -6f, -6f)
                    path.t(2.69f, -6f, 6f, -6f); path.l(1.66f, 0f, 3.14f, 0.69f, 4.22f, 1.78f); path.p(13f, 11f)
                    path.o(7f); path.w(4f); path.q(-2.35f, 2.35f); path.j()
                    l1.d_2.a(builder, path.m, fill)
                    icon = builder.b()
                    // Storing the built vector here is what lets the null check above skip the
                    // rebuild on later calls.
                    v6.a_2.b = icon
                }
                // Unlike modes 0, 2 and 3, this icon gets a content description, and the flag
                // argument is 0 instead of 48.
                j0.j1_2.b(icon, na.StringResources.string(R.string.refresh, composer), null, 0L, composer, 0, 12)
            }
            q8.x_2.a
        }
        5 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.j1_2.b(a.a_2.u(), na.StringResources.string(R.string.back, composer),
                null, 0L, composer, 0, 12)
            q8.x_2.a
        }
        // Mode 13 passes exactly the same arguments as this mode.
        6 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.j1_2.b(a.a_2.u(), na.StringResources.string(R.string.back, composer),
                androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 32), f1.u_2.c, composer, 3456, 0)
            q8.x_2.a
        }
        7 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.u4_2.b(na.StringResources.string(R.string.log_title, composer),
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            q8.x_2.a
        }
        8 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.u4_2.b(na.StringResources.string(R.string.movies_hint, composer),
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            q8.x_2.a
        }
        // Modes 9 and 10 repeat mode 5 exactly.
        9 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.j1_2.b(a.a_2.u(), na.StringResources.string(R.string.back, composer),
                null, 0L, composer, 0, 12)
            q8.x_2.a
        }
        10 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.j1_2.b(a.a_2.u(), na.StringResources.string(R.string.back, composer),
                null, 0L, composer, 0, 12)
            q8.x_2.a
        }
        11 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.j1_2.b(na.StringResources.playIcon(), na.StringResources.string(R.string.movies_play, composer),
                null, 0L, composer, 0, 12)
            q8.x_2.a
        }
        // Mode 18 uses the same icon as this mode, but with the back text and default arguments.
        12 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.j1_2.b(g6.f_2.w(), na.StringResources.string(R.string.cancel, composer),
                null, f1.p_2.d(4294937216L), composer, 3072, 4)
            q8.x_2.a
        }
        13 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.j1_2.b(a.a_2.u(), na.StringResources.string(R.string.back, composer),
                androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 32), f1.u_2.c, composer, 3456, 0)
            q8.x_2.a
        }
        // Modes 14 and 15 differ only in the number given to c_2.j, 30 versus 32.
        14 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.j1_2.b(w6.x_2.v(), na.StringResources.string(R.string.report_problem, composer),
                androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 30), f1.p_2.d(4294948685L), composer, 3456, 0)
            q8.x_2.a
        }
        15 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.j1_2.b(w6.x_2.v(), na.StringResources.string(R.string.report_problem, composer),
                androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 32), f1.p_2.d(4294948685L), composer, 3456, 0)
            q8.x_2.a
        }
        // Like mode 6, but passes 0L instead of f1.u_2.c, with flags 384 and 8.
        16 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.j1_2.b(a.a_2.u(), na.StringResources.string(R.string.back, composer),
                androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 32), 0L, composer, 384, 8)
            q8.x_2.a
        }
        17 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.u4_2.b(na.StringResources.string(R.string.radio_search, composer),
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            q8.x_2.a
        }
        18 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.j1_2.b(g6.f_2.w(), na.StringResources.string(R.string.back, composer),
                null, 0L, composer, 0, 12)
            q8.x_2.a
        }
        // Modes 19 and 20 repeat mode 2, and mode 21 repeats mode 3.
        19 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.j1_2.b(x6.s_2.r(), null, null, 0L, composer, 48, 12)
            q8.x_2.a
        }
        20 -> {
            val composer = first as m0.p_2
            if (((second as Int) and 3) == 2 && composer.B()) composer.P()
            else j0.j1_2.b(x6.s_2.r(), null, null, 0L, composer, 48, 12)
            q8.x_2.a
        }
        21 -> { val composer = first as m0.p_2; if (((second as Int) and 3) == 2 && composer.B()) composer.P() else j0.j1_2.b(g6.f_2.w(), null, null, 0L, composer, 48, 12); q8.x_2.a }
        // Compared with mode 1, modes 22, 24 and 25 pass x6.s_2.t(16) as the fourth argument.
        // Their trailing flags also differ, 3072 and 131062 against 0 and 131070.
        22 -> { val composer = first as m0.p_2; if (((second as Int) and 3) == 2 && composer.B()) composer.P() else j0.u4_2.b(na.StringResources.string(R.string.group_favorites, composer), null, 0L, x6.s_2.t(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062); q8.x_2.a }
        23 -> { val composer = first as m0.p_2; if (((second as Int) and 3) == 2 && composer.B()) composer.P() else j0.j1_2.b(g6.f_2.A(), null, androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 18), f1.p_2.d(4294951175L), composer, 3504, 0); q8.x_2.a }
        24 -> { val composer = first as m0.p_2; if (((second as Int) and 3) == 2 && composer.B()) composer.P() else j0.u4_2.b(na.StringResources.string(R.string.group_all, composer), null, 0L, x6.s_2.t(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062); q8.x_2.a }
        25 -> { val composer = first as m0.p_2; if (((second as Int) and 3) == 2 && composer.B()) composer.P() else j0.u4_2.b(na.StringResources.string(R.string.radio_all_cities, composer), null, 0L, x6.s_2.t(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062); q8.x_2.a }
        26 -> { val composer = first as m0.p_2; if (((second as Int) and 3) == 2 && composer.B()) composer.P() else j0.j1_2.b(android.support.v4.media.session.c_2.M(), na.StringResources.string(R.string.radio_next, composer), androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 30), 0L, composer, 384, 8); q8.x_2.a }
        27 -> { val composer = first as m0.p_2; if (((second as Int) and 3) == 2 && composer.B()) composer.P() else j0.j1_2.b(g6.f_2.w(), na.StringResources.string(R.string.radio_stop, composer), androidx.compose.foundation.layout.c_2.j(y0.n_2.a, 28), 0L, composer, 384, 8); q8.x_2.a }
        28 -> {
            val composer = first as m0.p_2
            // The cast still runs, so a non-Int second argument throws even though its value is
            // unused.
            second as Int
            RadioScreenComponents.loadingBox(m0.d_2.X(1), composer)
            q8.x_2.a
        }
        else -> {
            // Any mode outside 0 to 28 lands here.
            val country = second as RadioCountry
            country.iso2
        }
    }
}
