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

        // kind 0 moves the channel to the front of favourites, 1 toggles its favourite flag, and
        // any other value hides it.
        switch (kind) {

            case 0: {

                Channel channel = this.channel;
                {
                    String id = channel.getId();

                    this.repo.moveFavToFront(id);
                }

                // onDone runs only after the repository call returns, in every branch; an
                // exception there skips it.
                kotlin.jvm.functions.Function0 action = this.onDone;
                action.invoke();
                break;
            }

            case 1: {

                Channel channel = this.channel;
                {
                    String id = channel.getId();

                    this.repo.toggleFavorite(id);
                }

                kotlin.jvm.functions.Function0 action = this.onDone;
                action.invoke();
                break;
            }

            default: {
                Channel channel = this.channel;
                {
                    String id = channel.getId();

                    this.repo.hideChannel(id);
                }

                kotlin.jvm.functions.Function0 action = this.onDone;
                action.invoke();
                break;
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
