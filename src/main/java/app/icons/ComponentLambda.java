package app.icons;

import androidx.compose.runtime.Composer;

/**
 * Kind 0 draws LanguagePicker, 1 draws VoiceStatus, and any other value draws VoiceBusyStatus. flags is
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
                int changed = m0.d_2.X(1);
                RadioScreenComponents.LanguagePicker(folder, composer, changed);
                break;
            }
            case 1: {
                int changed = m0.d_2.X(1);
                RadioScreenComponents.VoiceStatus(folder, composer, changed);
                break;
            }
            default: {
                int changed = m0.d_2.X(1);
                RadioScreenComponents.VoiceBusyStatus(folder, composer, changed);
                break;
            }
        }
        return q8.x_2.a;
    }
}
