/*
 * Implements a two-argument Compose lambda that draws radio player controls. invoke casts the
 * composer, unboxes the incoming Integer without using it, and forwards the stored player,
 * favorite flag, favorite action and back action to UiUtilsKt.RadioPlayerControls.
 */
package app.icons;

public final class ScreenContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final int kind;

    public final radio.player.RadioPlayer player;

    public final boolean favorite;
    public final kotlin.jvm.functions.Function0 onFavorite;
    public final kotlin.jvm.functions.Function0 onBack;

    /**
     * Stored once and never changed; invoke rebuilds its flags from this value on every call.
     */
    public final int changed;

    /**
     * The player, favorite flag, both actions and changed are captured so RadioPlayerControls can be called
     * again with the same arguments.
     */
    public ScreenContent(radio.player.RadioPlayer player, boolean favorite, kotlin.jvm.functions.Function0 onFavorite, kotlin.jvm.functions.Function0 onBack, int changed, int kind) {

        this.kind = kind;

        this.player = player;
        this.favorite = favorite;
        this.onFavorite = onFavorite;
        this.onBack = onBack;

        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {

        // Both kinds make the same RadioPlayerControls call, so kind does not change the output.
        switch (this.kind) {

            case 0: {

                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) flagsArg).intValue();

                // Bit 0 is set on the stored value before the shim call (for example, 4 becomes
                // 5), and the incoming flagsArg is dropped.
                int flags = shim.ComposeCalls.updateChangedFlags(changed | 1);

                UiUtilsKt.RadioPlayerControls(player, this.favorite, onFavorite, onBack, composer, flags);
                break;
            }

            default: {

                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) flagsArg).intValue();

                int flags = shim.ComposeCalls.updateChangedFlags(changed | 1);

                UiUtilsKt.RadioPlayerControls(player, this.favorite, onFavorite, onBack, composer, flags);
                break;
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
