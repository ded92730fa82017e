/*
 * Captures the arguments of a ChannelUi.GroupBar call so Compose can run it again as a restart
 * lambda. invoke casts the first argument to a Composer, type-checks the second as an Integer, and
 * redraws GroupBar with the stored repo, name, callbacks and action.
 */
package app.icons;

import app.cartv.tv.data.Repo;

public final class ChannelGroup implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Repo repo;

    public final String name;
    public final kotlin.jvm.functions.Function1 firstCallback;

    public final kotlin.jvm.functions.Function0 action;

    public final kotlin.jvm.functions.Function1 secondCallback;
    public final kotlin.jvm.functions.Function1 thirdCallback;

    /**
     * The changed argument is accepted but not stored; invoke builds its flags from a fixed value
     * instead.
     */
    public ChannelGroup(Repo repo, String name, kotlin.jvm.functions.Function1 firstCallback, kotlin.jvm.functions.Function0 action,
                        kotlin.jvm.functions.Function1 secondCallback, kotlin.jvm.functions.Function1 thirdCallback, int changed) {

        this.repo = repo;

        this.name = name;

        this.firstCallback = firstCallback;

        this.action = action;

        this.secondCallback = secondCallback;

        this.thirdCallback = thirdCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();

        // The flag word comes from a fixed constant passed through the shim, not from changedArg.
        int flags = shim.ComposeCalls.updateChangedFlags(200065);

        ChannelUi.GroupBar(repo, name, firstCallback, action, secondCallback, thirdCallback, composer, flags);

        return kotlin.Unit.INSTANCE;
    }
}
