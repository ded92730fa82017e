/*
 * Five outcomes of activating a code; getEntries returns one Kotlin entries list, built once from
 * values() in declaration order.
 */
package app.cartv.tv.data;

/** Результат активации кода. */
public enum ActivateResult {
    Ok, BadCode, TooMany, Unreachable, Error;

    private static final kotlin.enums.EnumEntries<ActivateResult> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<ActivateResult> getEntries() {
        return $ENTRIES;
    }
}
