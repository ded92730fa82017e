package app.icons;

import app.cartv.tv.data.Repo;

public final class CountryList implements d9.e_2 {

    public final int kind;

    public final Repo repo;

    public final y0.q_2 modifier;

    public final int defaults;

    public CountryList(Repo repo, y0.q_2 modifier, int changed, int defaults, int kind) {

        this.kind = kind;

        this.repo = repo;

        this.modifier = modifier;

        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object_2) {

        int kind = this.kind;

        m0.p_2 composer = (m0.p_2) object;
        ((Integer) object_2).getClass();

        // Both branches make the same showUpdateDialog call, so kind has no effect on the output.
        switch (kind) {

            case 0: {
                // Flags derive from 1, not from the changed value passed to the constructor.
                int flags = m0.d_2.X(1);

                UpdateDialogs.showUpdateDialog(repo, this.modifier, composer, flags, defaults);
                break;
            }

            default: {
                int flags = m0.d_2.X(1);

                UpdateDialogs.showUpdateDialog(repo, this.modifier, composer, flags, defaults);
                break;
            }
        }

        Object unit = q8.x_2.a;
        return unit;
    }
}
