package app.ui.theme;

import o9.j0_2;

import t9.m_2;

/**
 * Abstract holder for one shared default text style, set once at class load.
 */
public abstract class ThemeDefaults {

    public static final p9.c_2 defaultTextStyle;

    static {
        // Read only so that j0_2 is initialised before m_2.
        v9.e_2 base = j0_2.a;
        defaultTextStyle = m_2.a;
    }
}
