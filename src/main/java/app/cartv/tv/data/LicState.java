/*
 * Three license states; getEntries returns one Kotlin entries list, built once from values() in
 * declaration order.
 */
package app.cartv.tv.data;

/** Состояние лицензии. */
public enum LicState {
    Valid, Grace, Expired;

    private static final kotlin.enums.EnumEntries<LicState> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<LicState> getEntries() {
        return $ENTRIES;
    }
}
