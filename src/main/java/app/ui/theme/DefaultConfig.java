package app.ui.theme;

import ja.n_2;

public final class DefaultConfig {

    public static final n_2 instance;

    static {

        n_2 config = new n_2(7);
        // When the check is false, n stays null, so readers must handle null.
        config.n = o3.j_2.c() ? config.u() : null;

        instance = config;
    }
}
