/*
 * Holds the arguments of an update dialog so the dialog can be drawn again from a two-argument
 * function call. invoke gets the Composer and the changed flags as plain Objects, casts them, and
 * passes the stored repo, modifier and defaults on to UpdateDialogs.showUpdateDialog. It returns
 * kotlin.Unit because a Function2 must return a value.
 */
package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.cartv.tv.data.Repo;

public final class UpdateDialogLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final int kind;

    public final Repo repo;

    public final Modifier modifier;

    public final int defaults;

    public UpdateDialogLambda(Repo repo, Modifier modifier, int changed, int defaults, int kind) {

        this.kind = kind;

        this.repo = repo;

        this.modifier = modifier;

        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        int kind = this.kind;

        // changedArg must be a non-null Integer, since the next line calls a method on it after
        // the cast and so throws on null.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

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

        return kotlin.Unit.INSTANCE;
    }
}
