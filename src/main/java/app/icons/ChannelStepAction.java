/*
 * Click handler that moves the radio channel one step through
 * RadioScreenComponents.selectNextChannel and then bumps a shared position counter. idx picks the
 * direction: 0 and 2 step by -1, while 1 and any other value step by +1. Every branch passes false
 * as the last flag.
 */
package app.icons;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.cartv.tv.data.Repo;

public final class ChannelStepAction implements kotlin.jvm.functions.Function0 {
    public final int idx;
    public final PlayRequest request;
    public final Repo repo;
    public final MutableState state;
    public final MutableIntState position;

    public ChannelStepAction(PlayRequest request, Repo repo, MutableState state, MutableIntState position, int idx) {
        this.idx = idx;
        this.request = request;
        this.repo = repo;
        this.state = state;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // Only the step direction depends on idx; the counter update is the same in all four
        // branches.
        switch(idx) {
            case 0: {
                RadioScreenComponents.selectNextChannel(request, repo, state, -1, false);
                // The counter rises by one whatever the direction, so it counts steps rather than
                // following the channel; for example 3 becomes 4 after either a -1 or a +1 step.
                RadioScreenComponents.setIntState(this.position.getIntValue() + 1, this.position);
                break;
            }
            case 1: {
                RadioScreenComponents.selectNextChannel(request, repo, state, 1, false);
                RadioScreenComponents.setIntState(this.position.getIntValue() + 1, this.position);
                break;
            }
            case 2: {
                RadioScreenComponents.selectNextChannel(request, repo, state, -1, false);
                RadioScreenComponents.setIntState(this.position.getIntValue() + 1, this.position);
                break;
            }
            default: {
                RadioScreenComponents.selectNextChannel(request, repo, state, 1, false);
                RadioScreenComponents.setIntState(this.position.getIntValue() + 1, this.position);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
