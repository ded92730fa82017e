/*
 * A no-argument callback that asks the repo's updater to handle a user action with the stored
 * Context. kind only selects a switch branch, and both branches make the same userAction call, so
 * every kind behaves alike and returns Unit.
 */
package app.icons;

import android.content.Context;

import app.cartv.tv.data.Repo;

public final class UserActionRunner implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Repo repo;

    /**
     * The Context is held for the life of this object and passed to userAction on every invoke.
     */
    public final Context context;

    public UserActionRunner(Repo repo, Context context, int kind) {

        this.kind = kind;

        this.repo = repo;
        this.context = context;
    }

    @Override
    public final Object invoke() {

        switch (kind) {

            case 0: {

                Repo repo = this.repo;
                {

                    Context context = this.context;
                    repo.getUpdater().userAction(context);
                }
                break;
            }

            default: {
                Repo repo = this.repo;
                {

                    Context context = this.context;
                    repo.getUpdater().userAction(context);
                }
                break;
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
