package app.ui.theme;

import ja.n_2;

import m0.f1_2;

/**
 * Pairs a state object with a config; both references are fixed at construction.
 */
public final class ValuePair {

    public final f1_2 state;

    public final n_2 config;

    public ValuePair(f1_2 state, n_2 config) {

        this.state = state;
        this.config = config;
    }
}
