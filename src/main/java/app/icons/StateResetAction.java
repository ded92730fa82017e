package app.icons;

/**
 * Kind 0 copies source's string into target. Any other kind sets target to false and clears
 * source.
 */
public final class StateResetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState target;
    public final androidx.compose.runtime.MutableState source;

    public StateResetAction(androidx.compose.runtime.MutableState target, androidx.compose.runtime.MutableState source, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch(kind){
            case 0: {
                String value = (String)this.source.getValue();
                target.setValue(value);
                break;
            }
            default: {
                Boolean hidden = Boolean.FALSE;
                target.setValue(hidden);
                // Clears source only after target has been set to false.
                source.setValue(null);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
