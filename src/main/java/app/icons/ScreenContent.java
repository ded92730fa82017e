package app.icons;

public final class ScreenContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final int kind;

    public final radio.player.RadioPlayer player;

    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;

    public final int changed;

    /**
     * The player, enabled flag, both actions and changed are captured so ControlTint can be called
     * again with the same arguments.
     */
    public ScreenContent(radio.player.RadioPlayer player, boolean enabled, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, int changed, int kind) {

        this.kind = kind;

        this.player = player;
        this.enabled = enabled;
        this.firstAction = firstAction;
        this.secondAction = secondAction;

        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object_2) {

        // Both kinds make the same ControlTint call, so kind does not change the output.
        switch (this.kind) {

            case 0: {

                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                ((Integer) object_2).intValue();

                // changed | 1 sets the lowest bit of the stored value: 4 becomes 5, and 5 stays 5.
                int flags = shim.ComposeCalls.updateChangedFlags(changed | 1);

                UiUtilsKt.ControlTint(player, this.enabled, firstAction, secondAction, composer, flags);
                break;
            }

            default: {

                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                ((Integer) object_2).intValue();

                int flags = shim.ComposeCalls.updateChangedFlags(changed | 1);

                UiUtilsKt.ControlTint(player, this.enabled, firstAction, secondAction, composer, flags);
                break;
            }
        }

        Object unit = kotlin.Unit.INSTANCE;
        return unit;
    }
}
