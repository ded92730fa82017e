/*
 * Defers a logo composable until the Composer is available. Modes 0 and 1 draw
 * ChannelUi.ChannelLogo for a Channel with index, count and style passed through. Mode 2 draws
 * QrBitmaps.RepoSection for a Repo. The Repo constructor always sets mode 2, while the Channel
 * constructor takes its mode from kind.
 */
package app.icons;

import app.cartv.tv.data.Channel;
import app.cartv.tv.data.Repo;

public final class ItemLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object item;

    public final int mode;

    public final androidx.compose.ui.Modifier style;

    public final int index;
    public final int count;

    /**
     * The changed argument is not stored; the Channel modes use fixed flags instead.
     */
    public ItemLambda(Channel channel, int width, int height, androidx.compose.ui.Modifier modifier, int changed, int kind) {
        mode = kind;
        item = channel;
        index = width;
        count = height;
        style = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Channel modes pass flags 1. Mode 2 passes index | 1 and count as the last
                // argument, so there index and count carry the Repo constructor's values rather
                // than a position.
                int changed = shim.ComposeCalls.updateChangedFlags(1);
                // index and count are passed through as given; nothing is checked or clamped here.
                ChannelUi.ChannelLogo((Channel) item, index, count, style, composer, changed);
                break;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = shim.ComposeCalls.updateChangedFlags(1);
                ChannelUi.ChannelLogo((Channel) item, index, count, style, composer, changed);
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Setting the lowest bit keeps the stored flags otherwise intact; for example, a
                // stored 4 becomes 5 and a stored 6 becomes 7.
                int changed = shim.ComposeCalls.updateChangedFlags(index | 1);
                QrBitmaps.RepoSection((Repo) item, style, composer, changed, count);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Only this constructor forces mode 2, so a Repo item always reaches RepoSection and never the
     * Channel cast.
     */
    public ItemLambda(Repo repo, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        mode = 2;
        item = repo;
        style = modifier;
        index = changed;
        count = defaults;
    }
}
