/*
 * Built once at class load: maps RemoteKeys.Action ordinals to switch cases, CLICK to 1 and LONG
 * to 2, with every other action left at 0.
 */
package app.icons;

import app.cartv.tv.data.RemoteKeys;

public abstract class RemoteKeyMapping {
    public static final int[] ACTION_CASES;

    static {
        int[] mapping = new int[RemoteKeys.Action.values().length];
        try {
            mapping[RemoteKeys.Action.CLICK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RemoteKeys.Action.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        ACTION_CASES = mapping;
    }
}
