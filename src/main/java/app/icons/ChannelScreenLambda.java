/*
 * Wraps one of three composable calls as a Function2 that takes a Composer and changed flags, and
 * the constructor used fixes mode and what other, target and callback hold. Mode 0 renders
 * RadioScreenComponents.ChannelDetailDialog and mode 1 QrBitmaps.MoviesContent, each with fixed
 * flags and without reading changedArg. Mode 2 applies the skip check first. When the download
 * state is null or getFileManager() is true, it then draws a padded button whose click action is
 * remembered across recompositions.
 */
package app.icons;

import android.content.Context;
import androidx.compose.runtime.Composer;

import app.cartv.tv.data.Channel;
import app.cartv.tv.data.Repo;
import app.cartv.tv.data.UpdateState;

public final class ChannelScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;

    public final Object other;

    public final Repo repo;
    public final kotlin.jvm.functions.Function0 target;
    public final Object callback;

    /**
     * The trailing changed argument is not stored, because invoke supplies its own fixed flags.
     */
    public ChannelScreenLambda(Repo repo, Channel channel, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 onAction, int changed) {
        mode = 0;
        this.repo = repo;
        this.other = channel;
        target = action;
        this.callback = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // 385 is fixed for mode 0, whatever changedArg holds.
                int changed = shim.ComposeCalls.updateChangedFlags(385);
                RadioScreenComponents.ChannelDetailDialog(repo, (Channel) other, target, (kotlin.jvm.functions.Function1) callback, composer, changed);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = shim.ComposeCalls.updateChangedFlags(3073);
                QrBitmaps.MoviesContent(repo, (MoviesViewModel) other, (kotlin.jvm.functions.Function1) callback, target, composer, changed);
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // Only mode 2 reads changedArg. Its low two bits equal to 2, together with
                // getSkipping() true, mean the previous output can be kept.
                int changed = ((Integer)changedArg).intValue();
                if (((changed & 3) == 2) && (composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    // A null state also takes the button branch; the null test comes first, so
                    // getFileManager() is never called on null.
                    if ((UpdateState.InDownloads) other == null ||
                        ((UpdateState.InDownloads) other).getFileManager()) {
                        composer.startReplaceGroup(-769124068);

                        // The checks are all evaluated and OR-ed together, so a change in any one
                        // of target, repo or context forces a fresh action.
                        boolean invalid = composer.changed(this.target);

                        invalid |= composer.changedInstance(repo);
                        invalid |= composer.changedInstance((Context) this.callback);

                        Object value = composer.rememberedValue();

                        // A new action is built only when one of the changed checks is true or
                        // nothing is remembered yet (Composer.Empty). Otherwise the remembered object
                        // is passed on unchanged.
                        if (invalid || (value == androidx.compose.runtime.Composer.Companion.getEmpty())) {
                            // The new action captures the current target, repo and context with
                            // code 11, so a recomposition with a different context does not keep
                            // calling the old one.
                            value = new ActionLambda(this.target, repo, (Context) this.callback, 11);
                            composer.updateRememberedValue(value);
                        }

                        // The button content is a composable lambda stored under its own key that
                        // renders DaysLeftLambda mode 5 for the same download state.
                        shim.ComposeCalls.button((kotlin.jvm.functions.Function0) value,
                            shim.ComposeJava.padding(androidx.compose.ui.Modifier.Companion, 4), false, null, null, null, null, null,
                            shim.ComposeCalls.rememberComposableLambda(-1261317899, new DaysLeftLambda(5, (UpdateState.InDownloads) other), composer), composer, 805306416, 508);
                    } else {
                        // This branch emits nothing but still opens a group with its own key, so
                        // the shared endReplaceGroup below always has a group to close.
                        composer.startReplaceGroup(1924201336);
                    }
                    // Runs after either branch, so each startReplaceGroup call above is closed by this
                    // single endReplaceGroup.
                    composer.endReplaceGroup();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * In mode 1, other holds the MoviesViewModel and callback holds the Function1 result handler,
     * which invoke casts back before calling MoviesContent.
     */
    public ChannelScreenLambda(Repo repo, MoviesViewModel moviesViewModel, kotlin.jvm.functions.Function1 onResult, kotlin.jvm.functions.Function0 action, int i) {
        mode = 1;
        this.repo = repo;
        other = moviesViewModel;
        this.callback = onResult;

        target = action;
    }

    /**
     * In mode 2, callback holds a Context rather than a function; invoke casts it back to Context
     * for the changedInstance check and the ActionLambda.
     */
    public ChannelScreenLambda(UpdateState.InDownloads inDownloads, kotlin.jvm.functions.Function0 action, Repo repo, Context context) {
        mode = 2;
        other = inDownloads;
        target = action;
        this.repo = repo;
        this.callback = context;
    }
}
