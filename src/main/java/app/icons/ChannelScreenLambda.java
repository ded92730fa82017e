package app.icons;

import android.content.Context;
import androidx.compose.runtime.Composer;

import app.cartv.tv.data.Channel;
import app.cartv.tv.data.Repo;
import app.cartv.tv.data.UpdateState;

/**
 * One class serves three call sites. The constructor used fixes mode, which picks the branch;
 * other and callback hold a different type in each mode.
 */
public final class ChannelScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;

    public final Object other;

    public final Repo repo;
    public final kotlin.jvm.functions.Function0 target;
    public final Object callback;

    public ChannelScreenLambda(Repo repo, Channel channel, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 onAction, int i) {
        mode = 0;
        this.repo = repo;
        this.other = channel;
        target = action;
        this.callback = onAction;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Modes 0 and 1 cast other and callback back to the types their constructors stored, so
        // reaching a branch with another constructor's fields throws ClassCastException.
        switch (mode) {
            case 0: {
                Composer composer_ = (Composer) composer;
                int i = m0.d_2.X(385);
                RadioScreenComponents.ChannelDetailDialog(repo, (Channel) other, target, (kotlin.jvm.functions.Function1) callback, composer_, i);
                break;
            }
            case 1: {
                Composer composer_ = (Composer) composer;
                int i = m0.d_2.X(3073);
                QrBitmaps.MoviesContent(repo, (MoviesViewModel) other, (kotlin.jvm.functions.Function1) callback, target, composer_, i);
                break;
            }
            default: {
                Composer composer_ = (Composer) composer;
                int flags_ = ((Integer)flags).intValue();
                if (((flags_ & 3) == 2) && (composer_.getSkipping())) {
                    composer_.skipToGroupEnd();
                } else {
                    // A null InDownloads also takes the first branch, so the action is built even
                    // without download state. getFileManager() false takes the empty branch.
                    if ((UpdateState.InDownloads) other == null ||
                        ((UpdateState.InDownloads) other).getFileManager()) {
                        composer_.startReplaceGroup(-769124068);

                        boolean f = composer_.changed(this.target);

                        f |= composer_.changedInstance(repo);
                        f |= composer_.changedInstance((Context) this.callback);

                        Object value = composer_.rememberedValue();

                        // A new DownloadsAction is built only when one of the f/h checks is true
                        // or K() returned m0.l_2.a. Otherwise the object K() returned is passed on
                        // unchanged.
                        if (f || (value == m0.l_2.a)) {
                            value = new ActionLambda(this.target, repo, (Context) this.callback, 11);
                            composer_.updateRememberedValue(value);
                        }

                        j0.m3_2.b((kotlin.jvm.functions.Function0) value,
                            androidx.compose.foundation.layout.a_2.h(y0.n_2.a, 4), false, null, null, null, null, null,
                            u0.f_2.b(-1261317899, new DaysLeftLambda(5, (UpdateState.InDownloads) other), composer_), composer_, 805306416, 508);
                    } else {
                        composer_.startReplaceGroup(1924201336);
                    }
                    // Runs after either branch, so each U() call above is closed by this single
                    // p(false).
                    composer_.endReplaceGroup();
                }
                return q8.x_2.a;
            }
        }
        return q8.x_2.a;
    }

    public ChannelScreenLambda(Repo repo, MoviesViewModel moviesViewModel, kotlin.jvm.functions.Function1 onResult, kotlin.jvm.functions.Function0 action, int i) {
        mode = 1;
        this.repo = repo;
        other = moviesViewModel;
        this.callback = onResult;

        target = action;
    }

    public ChannelScreenLambda(UpdateState.InDownloads inDownloads, kotlin.jvm.functions.Function0 action, Repo repo, Context context) {
        mode = 2;
        other = inDownloads;
        target = action;
        this.repo = repo;
        this.callback = context;
    }
}
