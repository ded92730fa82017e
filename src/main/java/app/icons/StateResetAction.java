package app.icons;

/**
 * Kind 0 copies receiver's string into folder. Any other kind sets folder to false and clears
 * receiver.
 */
public final class StateResetAction implements d9.a_2 {
    public final int kind;
    public final m0.y0_2 folder;
    public final m0.y0_2 receiver;

    public StateResetAction(m0.y0_2 folder, m0.y0_2 receiver, int kind) {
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
        return q8.x_2.a;
    }
}
