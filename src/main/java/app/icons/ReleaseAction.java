package app.icons;

import app.cartv.tv.data.Repo;

import java.util.List;
import java.util.Set;

/**
 * Reads state.key when invoked, not when built. It forwards the key with the captured list,
 * callbacks, repo and set to ChannelUi.onGroupSelected.
 */
public final class ReleaseAction implements d9.a_2 {
    public final d9.c_2 onClose;
    public final RailItem state;
    public final List items;
    public final Set selection;
    public final d9.c_2 onOpen;
    public final Repo repo;

    public ReleaseAction(RailItem railItem, List list, d9.c_2 openCallback, d9.c_2 closeCallback, Repo repo, Set list2) {
        state = railItem;
        items = list;
        onOpen = openCallback;
        onClose = closeCallback;
        this.repo = repo;
        selection = list2;
    }

    @Override
    public final Object invoke() {
        String key = state.key;
        ChannelUi.onGroupSelected(items, onOpen, onClose, repo, selection, key);
        return q8.x_2.a;
    }
}
