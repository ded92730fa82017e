package app.ui.theme;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Abstract holder for one shared default text style, set once at class load.
 */
public abstract class ThemeDefaults {

    public static final MainCoroutineDispatcher defaultTextStyle;

    static {
        // Read only so that j0_2 is initialised before m_2.
        kotlinx.coroutines.CoroutineDispatcher base = Dispatchers.getDefault();
        defaultTextStyle = Dispatchers.getMain();
    }
}
