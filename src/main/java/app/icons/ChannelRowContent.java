/*
 * Holds every argument of one ChannelUi.ChannelRow call and replays that call when Compose invokes
 * it with a composer. The stored values are the channel, its playing, dead and favorite states,
 * the logo size, compact mode, the click and long-click callbacks and the modifier. The second
 * invoke argument only has to be an Integer, and the flags passed on are derived from a fixed
 * value.
 */
package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.cartv.tv.data.Channel;

public final class ChannelRowContent implements kotlin.jvm.functions.Function2 {

    public final Channel channel;

    public final boolean playing;

    public final boolean dead;
    public final boolean favorite;

    /**
     * Logo width and height pass straight through to ChannelRow; this class does no scaling.
     */
    public final int logoWidth;
    public final int logoHeight;

    public final boolean compact;

    public final kotlin.jvm.functions.Function1 onClick;

    public final kotlin.jvm.functions.Function1 onLongClick;

    public final Modifier modifier;

    /**
     * changed is not kept; only the other ten values are stored.
     */
    public ChannelRowContent(
            Channel channel,
            boolean playing,
            boolean dead,
            boolean favorite,
            int logoWidth,
            int logoHeight,
            boolean compact,
            kotlin.jvm.functions.Function1 onClick,
            kotlin.jvm.functions.Function1 onLongClick,
            Modifier modifier,
            int changed
    ) {

        this.channel = channel;
        this.playing = playing;

        this.dead = dead;
        this.favorite = favorite;

        this.logoWidth = logoWidth;
        this.logoHeight = logoHeight;

        this.compact = compact;

        this.onClick = onClick;

        this.onLongClick = onLongClick;

        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        int flags = shim.ComposeCalls.updateChangedFlags(1);

        // The argument order must match ChannelRow: channel, playing, dead, favorite, logoWidth,
        // logoHeight, compact, both callbacks, then modifier.
        ChannelUi.ChannelRow(channel, playing, dead, favorite, logoWidth, logoHeight, compact, onClick, onLongClick, modifier,
                composer, flags);

        return kotlin.Unit.INSTANCE;
    }
}
