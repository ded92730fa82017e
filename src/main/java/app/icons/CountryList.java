package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.cartv.tv.data.Repo;

public final class CountryList implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final int kind;

    public final Repo repo;

    public final Modifier modifier;

    public final int defaults;

    public CountryList(Repo repo, Modifier modifier, int changed, int defaults, int kind) {

        this.kind = kind;

        this.repo = repo;

        this.modifier = modifier;

        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object_2) {

        int kind = this.kind;

        Composer composer = (Composer) object;
        ((Integer) object_2).getClass();

        // Both branches make the same showUpdateDialog call, so kind has no effect on the output.
        switch (kind) {

            case 0: {
                // Flags derive from 1, not from the changed value passed to the constructor.
                int flags = shim.ComposeCalls.updateChangedFlags(1);

                UpdateDialogs.showUpdateDialog(repo, this.modifier, composer, flags, defaults);
                break;
            }

            default: {
                int flags = shim.ComposeCalls.updateChangedFlags(1);

                UpdateDialogs.showUpdateDialog(repo, this.modifier, composer, flags, defaults);
                break;
            }
        }

        Object unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
