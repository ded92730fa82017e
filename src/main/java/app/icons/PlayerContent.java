/*
 * Packs everything ChannelUi.ChannelGrid needs (list, selection set, repo, label, enabled flag,
 * scale and two callbacks) into a two-argument composable lambda that draws the grid in the
 * caller's composer.
 */
package app.icons;

import app.cartv.tv.data.Repo;

import java.util.List;
import java.util.Set;

public final class PlayerContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List items;
    public final Set selection;
    public final Repo repo;
    public final String label;
    public final boolean enabled;
    public final float scale;
    public final kotlin.jvm.functions.Function1 onAction;
    public final kotlin.jvm.functions.Function1 onSecondaryAction;

    /**
     * flags is accepted but not kept.
     */
    public PlayerContent(List items, Set selection, Repo repo, String label, boolean enabled, float scale, kotlin.jvm.functions.Function1 onAction, kotlin.jvm.functions.Function1 onSecondaryAction, int flags) {
        this.items = items;
        this.selection = selection;
        this.repo = repo;
        this.label = label;
        this.enabled = enabled;
        this.scale = scale;
        this.onAction = onAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // The incoming argument is only cast to Integer. The grid always receives
        // updateChangedFlags(1572865), a fixed mask independent of what the caller passed.
        int changed = shim.ComposeCalls.updateChangedFlags(1572865);
        ChannelUi.ChannelGrid(items, selection, this.repo, label, enabled, scale, onAction, onSecondaryAction, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
