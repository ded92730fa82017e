/*
 * Immutable pair that keeps a Compose MutableState and a LibraryConfig together so both can be
 * passed as one value.
 */
package app.ui.theme;

import libstubs.LibraryConfig;

import androidx.compose.runtime.MutableState;

public final class ValuePair {

    public final MutableState state;

    public final LibraryConfig config;

    public ValuePair(MutableState state, LibraryConfig config) {

        this.state = state;
        this.config = config;
    }
}
