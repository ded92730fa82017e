/*
 * Builds, once at class load, a table from each ActivateResult ordinal to a switch case number: Ok
 * 1, BadCode 2, TooMany 3, Unreachable 4, Error 5.
 */
package app.icons;

import app.cartv.tv.data.ActivateResult;

public abstract class ActivateResultMapping {
    public static final int[] $SwitchMap$app$cartv$tv$data$ActivateResult;

    static {
        int[] mapping = new int[ActivateResult.values().length];
        // Each slot is filled in its own try, so a constant missing at run time leaves only its
        // own slot at 0.
        try {
            mapping[ActivateResult.Ok.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActivateResult.BadCode.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActivateResult.TooMany.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActivateResult.Unreachable.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActivateResult.Error.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$cartv$tv$data$ActivateResult = mapping;
    }
}
