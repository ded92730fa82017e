package app.icons;

/**
 * first and second change type with mode. They are a String and a Modifier for QrCode, a
 * MoviesViewModel and a Modifier for MoviesScreen, and a String and a Function1 for ModeSelector.
 */
public final class ParamLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object first;

    public final Object second;

    public final int mode;

    public final int changed;

    public ParamLambda(Object first, Object second, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (mode) {
            case 0: {
                String first = (String) this.first;
                androidx.compose.ui.Modifier second = (androidx.compose.ui.Modifier) this.second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Every branch passes updateChangedFlags(changed | 1), so the lowest bit is always set; for example, changed =
                // 6 becomes 7.
                QrBitmaps.QrCode(first, second, composer, shim.ComposeCalls.updateChangedFlags(this.changed | 1));
                break;
            }
            case 1: {
                MoviesViewModel first = (MoviesViewModel) this.first;
                androidx.compose.ui.Modifier second = (androidx.compose.ui.Modifier) this.second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                RadioScreenComponents.MoviesScreen(first, second, composer, shim.ComposeCalls.updateChangedFlags(this.changed | 1));
                break;
            }
            default: {
                String first = (String) this.first;
                kotlin.jvm.functions.Function1 second = (kotlin.jvm.functions.Function1) this.second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                RadioScreenComponents.ModeSelector(first, second, composer, shim.ComposeCalls.updateChangedFlags(this.changed | 1));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
