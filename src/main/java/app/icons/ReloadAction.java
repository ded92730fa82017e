/*
 * Runs ChannelUi.onGroupSelected as a no-argument action with a group key, list, two callbacks,
 * repo and selection set, all fixed at construction. Unlike ReleaseAction, no RailItem is read at
 * call time.
 */
package app.icons;

import app.cartv.tv.data.Repo;

import java.util.List;
import java.util.Set;

public final class ReloadAction implements kotlin.jvm.functions.Function0<Object> {
    public final String key;

    public final List items;

    /**
     * mode only picks between two identical branches in invoke, so any int value leads to the same
     * call.
     */
    public final int mode;

    public final kotlin.jvm.functions.Function1 onSuccess;
    public final kotlin.jvm.functions.Function1 onError;

    public final Repo repo;

    public final Set selection;

    public ReloadAction(String key, List items, kotlin.jvm.functions.Function1 onSuccess, kotlin.jvm.functions.Function1 onError, Repo repo, Set selection, int mode) {
        this.mode = mode;
        this.key = key;
        this.items = items;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.repo = repo;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        int i = mode;
        Repo repo = this.repo;
        Set set = selection;
        // Both branches pass the same six arguments in the same order and return Unit, so the
        // choice of mode has no visible effect.
        switch (i) {
            case 0:
                ChannelUi.onGroupSelected(items, onSuccess, onError, repo, set, key);
                return kotlin.Unit.INSTANCE;
            default: {
                ChannelUi.onGroupSelected(items, onSuccess, onError, repo, set, key);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
