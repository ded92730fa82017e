package app.ui.theme;

import libstubs.LibraryConfig;

import m0.f1_2;

/**
 * Pairs a state object with a config; both references are fixed at construction.
 */
public final class ValuePair {

    public final f1_2 state;

    public final LibraryConfig config;

    public ValuePair(f1_2 state, LibraryConfig config) {

        this.state = state;
        this.config = config;
    }
}
