package app.cartv.tv.data;

/** Состояние лицензии. */
public enum LicState {
    Valid, Grace, Expired;

    private static final x8.a_2 $ENTRIES = android.support.v4.media.session.c_2.F(values());

    public static x8.a_2 getEntries() {
        return $ENTRIES;
    }
}
