/*
 * Turns one of two handlers into a no-argument action. In mode 0, a Repo and a Context are used:
 * the flag chooses between the updater's user action and a plain update check. In other modes, a
 * callback receives the session string only when the flag is false.
 */
package app.icons;

import android.content.Context;

import app.cartv.tv.data.Repo;

public final class RepoAction implements kotlin.jvm.functions.Function0 {
    public final Object repoOrCallback;

    public final int mode;
    public final Object context;
    public final boolean flag;

    /**
     * Mode 0 expects a Repo and a Context; any other mode expects a Function1 and a String.
     */
    public RepoAction(int mode, Object a, Object c, boolean f) {
        this.mode = mode;
        this.flag = f;

        this.repoOrCallback = a;
        this.context = c;

    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                Repo repo = (Repo) repoOrCallback;
                Context context1 = (Context) context;
                // True hands the context to the updater's userAction; false calls checkUpdate,
                // which uses no context.
                if (flag) {
                    repo.getUpdater().userAction(context1);
                } else {
                    repo.checkUpdate();
                }
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) repoOrCallback;
                String session = (String) context;
                // When the flag is true, this mode does nothing and still returns Unit.
                if (!flag) {
                    callback.invoke(session);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
