/*
 * Composable content lambda that hands its MoviesViewModel to one RadioScreenComponents composable
 * picked by kind, drawing it inside the caller's composer.
 */
package app.icons;

import androidx.compose.runtime.Composer;

/**
 * Kind 0 draws LanguagePicker, 1 draws VoiceStatus, and any other value draws VoiceBusyStatus. The
 * constructor's changed is ignored.
 */
public final class ComponentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final MoviesViewModel viewModel;

    public ComponentLambda(MoviesViewModel viewModel, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // A first argument that is not a Composer fails here with ClassCastException before
        // anything is drawn.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        switch(kind) {
            case 0: {
                // The incoming changed argument is only checked to be an Integer and then dropped.
                // Each branch instead passes the value from
                // shim.ComposeCalls.updateChangedFlags(1), so every call gets the same mask
                // whatever the caller sent.
                int changed = shim.ComposeCalls.updateChangedFlags(1);
                RadioScreenComponents.LanguagePicker(viewModel, composer, changed);
                break;
            }
            case 1: {
                int changed = shim.ComposeCalls.updateChangedFlags(1);
                RadioScreenComponents.VoiceStatus(viewModel, composer, changed);
                break;
            }
            default: {
                int changed = shim.ComposeCalls.updateChangedFlags(1);
                RadioScreenComponents.VoiceBusyStatus(viewModel, composer, changed);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
