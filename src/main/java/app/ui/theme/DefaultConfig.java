package app.ui.theme;

import libstubs.LibraryConfig;

public final class DefaultConfig {

    public static final LibraryConfig instance;

    static {

        LibraryConfig config = new LibraryConfig(7);
        // When the check is false, value stays null, so readers must handle null.
        config.value = libstubs.LibraryCheck.holds() ? config.createValue() : null;

        instance = config;
    }
}
