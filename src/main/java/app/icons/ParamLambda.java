package app.icons;

/**
 * first and second change type with mode. They are a String and a Modifier for QrCode, a
 * MoviesViewModel and a Modifier for MoviesScreen, and a String and a Function1 for ModeSelector.
 */
public final class ParamLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object first;

    public final Object second;

    public final int mode;

    public final int i;

    public ParamLambda(Object first, Object second, int i, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.i = i;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (mode) {
            case 0: {
                String first = (String) this.first;
                androidx.compose.ui.Modifier second = (androidx.compose.ui.Modifier) this.second;
                androidx.compose.runtime.Composer composer_ = (androidx.compose.runtime.Composer) composer;
                // Every branch passes X(i | 1), so the lowest bit is always set; for example, i =
                // 6 becomes 7.
                QrBitmaps.QrCode(first, second, composer_, shim.ComposeCalls.updateChangedFlags(this.i | 1));
                break;
            }
            case 1: {
                MoviesViewModel first = (MoviesViewModel) this.first;
                androidx.compose.ui.Modifier second = (androidx.compose.ui.Modifier) this.second;
                androidx.compose.runtime.Composer composer_ = (androidx.compose.runtime.Composer) composer;
                RadioScreenComponents.MoviesScreen(first, second, composer_, shim.ComposeCalls.updateChangedFlags(this.i | 1));
                break;
            }
            default: {
                String first = (String) this.first;
                kotlin.jvm.functions.Function1 second = (kotlin.jvm.functions.Function1) this.second;
                androidx.compose.runtime.Composer composer_ = (androidx.compose.runtime.Composer) composer;
                RadioScreenComponents.ModeSelector(first, second, composer_, shim.ComposeCalls.updateChangedFlags(this.i | 1));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
