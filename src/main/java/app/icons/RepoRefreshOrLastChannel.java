/*
 * Callback over a Repo: kind 0 calls refreshNow and returns Unit, and any other kind returns the
 * last channel id held in the repo's prefs.
 */
package app.icons;

import app.cartv.tv.data.Repo;

public final class RepoRefreshOrLastChannel implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Repo repo;

    public RepoRefreshOrLastChannel(Repo repo, int kind) {
        this.kind = kind;
        this.repo = repo;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                repo.refreshNow();
                return kotlin.Unit.INSTANCE;
            default:
                return repo.getPrefs().getLastChannelId();
        }
    }
}
