/*
 * Captures the arguments for ChannelUi.onGroupSelected and runs it on invoke. The group key is
 * read from the RailItem only when invoked, not at construction.
 */
package app.icons;

import app.cartv.tv.data.Repo;

import java.util.List;
import java.util.Set;

public final class ReleaseAction implements kotlin.jvm.functions.Function0<Object> {
    public final kotlin.jvm.functions.Function1 onClose;
    public final RailItem state;
    public final List items;
    public final Set selection;
    public final kotlin.jvm.functions.Function1 onOpen;
    public final Repo repo;

    public ReleaseAction(RailItem state, List items, kotlin.jvm.functions.Function1 onOpen, kotlin.jvm.functions.Function1 onClose, Repo repo, Set selection) {
        this.state = state;
        this.items = items;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.repo = repo;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        // Reading the key here means the call uses whatever key the item returns at click time.
        String key = state.getKey();
        ChannelUi.onGroupSelected(items, onOpen, onClose, repo, selection, key);
        // The result is always Unit, whatever onGroupSelected does.
        return kotlin.Unit.INSTANCE;
    }
}
