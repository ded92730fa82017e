package app.icons;

import app.cartv.tv.data.Repo;

public final class ChannelGroup implements d9.e_2 {

    public final Repo repo;

    public final String name;
    public final d9.c_2 firstCallback;

    public final d9.a_2 action;

    public final d9.c_2 secondCallback;
    public final d9.c_2 thirdCallback;

    /**
     * Three callbacks and one action are forwarded to GroupBar in constructor order.
     */
    public ChannelGroup(Repo repo, String name, d9.c_2 firstCallback, d9.a_2 action,
                        d9.c_2 secondCallback, d9.c_2 thirdCallback, int changed) {

        this.repo = repo;

        this.name = name;

        this.firstCallback = firstCallback;

        this.action = action;

        this.secondCallback = secondCallback;

        this.thirdCallback = thirdCallback;
    }

    @Override
    public final Object invoke(Object object, Object object_2) {

        m0.p_2 composer = (m0.p_2) object;
        ((Integer) object_2).getClass();

        // Flags come from the fixed value 200065; the constructor's changed argument is not kept.
        int flags = m0.d_2.X(200065);

        ChannelListKt.GroupBar(repo, name, firstCallback, action, secondCallback, thirdCallback, composer, flags);

        Object unit = q8.x_2.a;

        return unit;
    }
}
