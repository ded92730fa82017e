package app.icons;

import androidx.compose.runtime.Composer;

/**
 * Kind 0 draws LanguagePicker, 1 draws VoiceStatus, and any other value draws ActionsRow. flags is
 * ignored.
 */
public final class ComponentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final MoviesViewModel folder;

    public ComponentLambda(MoviesViewModel folder, int flags, int kind) {
        this.kind = kind;
        this.folder = folder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer)obj;
        ((Integer)obj2).getClass();
        switch(kind) {
            case 0: {
                int changed = shim.ComposeCalls.updateChangedFlags(1);
                RadioScreenComponents.LanguagePicker(folder, composer, changed);
                break;
            }
            case 1: {
                int changed = shim.ComposeCalls.updateChangedFlags(1);
                RadioScreenComponents.VoiceStatus(folder, composer, changed);
                break;
            }
            default: {
                int changed = shim.ComposeCalls.updateChangedFlags(1);
                RadioScreenComponents.ActionsRow(folder, composer, changed);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
