/*
 * Runs one channel action against the Repo and then calls onDone. Kind 0 moves the channel to the
 * front of the favorites, kind 1 toggles its favorite mark, and any other kind hides it. Each
 * branch passes only the channel's id to the repo.
 */
package app.icons;

import app.cartv.tv.data.Channel;
import app.cartv.tv.data.Repo;

public final class FavoriteActionRunner implements kotlin.jvm.functions.Function0<Object> {

    public final int kind;

    public final Repo repo;

    public final Channel channel;

    public final kotlin.jvm.functions.Function0 onDone;

    public FavoriteActionRunner(Repo repo, Channel channel, kotlin.jvm.functions.Function0 onDone, int kind) {

        this.kind = kind;

        this.repo = repo;
        this.channel = channel;

        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {

        switch (kind) {

            case 0: {

                this.repo.moveFavToFront(this.channel.getId());

                // onDone runs only after the repo call returns, so a repo call that throws skips
                // it.
                this.onDone.invoke();
                break;
            }

            case 1: {

                this.repo.toggleFavorite(this.channel.getId());

                this.onDone.invoke();
                break;
            }

            default: {
                this.repo.hideChannel(this.channel.getId());

                this.onDone.invoke();
                break;
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
