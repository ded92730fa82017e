package app.icons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.cartv.tv.data.Channel;

public final class ChannelRowContent implements kotlin.jvm.functions.Function2 {

    public final Channel channel;

    public final boolean warn;

    public final boolean favorite;
    public final boolean locked;

    public final int current;
    public final int count;

    public final boolean logos;

    public final kotlin.jvm.functions.Function1 onSelect;

    public final kotlin.jvm.functions.Function1 onAction;

    public final Modifier modifier;

    /**
     * changed is accepted but not stored; the repeated call always derives flags from 1.
     */
    public ChannelRowContent(
            Channel channel,
            boolean warn,
            boolean favorite,
            boolean locked,
            int current,
            int count,
            boolean logos,
            kotlin.jvm.functions.Function1 onSelect,
            kotlin.jvm.functions.Function1 onAction,
            Modifier modifier,
            int changed
    ) {

        this.channel = channel;
        this.warn = warn;

        this.favorite = favorite;
        this.locked = locked;

        this.current = current;
        this.count = count;

        this.logos = logos;

        this.onSelect = onSelect;

        this.onAction = onAction;

        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        int flags = shim.ComposeCalls.updateChangedFlags(1);

        // The argument order must match ChannelRow: channel, warn, favorite, locked, current,
        // count, logos, both callbacks, then modifier.
        ChannelUi.ChannelRow(channel, warn, favorite, locked, current, count, logos, onSelect, onAction, modifier,
                composer, flags);

        return kotlin.Unit.INSTANCE;
    }
}
