package app.ui.theme;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Abstract holder for the main coroutine dispatcher, set once at class load.
 */
public abstract class ThemeDefaults {

    public static final MainCoroutineDispatcher mainDispatcher;

    static {
        // Read only so that the default dispatcher is initialised before the main one.
        kotlinx.coroutines.CoroutineDispatcher base = Dispatchers.getDefault();
        mainDispatcher = Dispatchers.getMain();
    }
}
