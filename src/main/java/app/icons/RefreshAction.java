/*
 * No-argument callback that advances the radio channel by +1 through
 * RadioScreenComponents.selectNextChannel with the last flag set to true.
 */
package app.icons;

import androidx.compose.runtime.MutableState;

import app.cartv.tv.data.Repo;

public final class RefreshAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PlayRequest request;
    public final Repo repo;
    public final MutableState state;

    public RefreshAction(PlayRequest request, Repo repo, MutableState state, int kind) {
        this.kind = kind;
        this.request = request;
        this.repo = repo;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both branches make the identical call, so kind does not change the outcome. The call
        // differs from ChannelStepAction only in passing true instead of false.
        switch(kind) {
            case 0: {
                MutableState state = this.state;
                RadioScreenComponents.selectNextChannel(request, repo, state, 1, true);
                break;
            }
            default: {
                MutableState state = this.state;
                RadioScreenComponents.selectNextChannel(request, repo, state, 1, true);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
