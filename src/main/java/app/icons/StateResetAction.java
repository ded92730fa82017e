package app.icons;

/**
 * Kind 0 copies receiver's string into folder. Any other kind sets folder to false and clears
 * receiver.
 */
public final class StateResetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState folder;
    public final androidx.compose.runtime.MutableState receiver;

    public StateResetAction(androidx.compose.runtime.MutableState folder, androidx.compose.runtime.MutableState receiver, int kind) {
        this.kind = kind;
        this.folder = folder;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch(kind){
            case 0: {
                String value = (String)this.receiver.getValue();
                folder.setValue(value);
                break;
            }
            default: {
                Boolean hidden = Boolean.FALSE;
                folder.setValue(hidden);
                // Clears receiver only after folder has been set to false.
                receiver.setValue(null);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
