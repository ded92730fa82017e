package app.cartv.tv.data;

/** Результат активации кода. */
public enum ActivateResult {
    Ok, BadCode, TooMany, Unreachable, Error;

    private static final x8.a_2 $ENTRIES = android.support.v4.media.session.c_2.F(values());

    public static x8.a_2 getEntries() {
        return $ENTRIES;
    }
}
