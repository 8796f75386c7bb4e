/*
 * Enum with the constants FIRST and UPDATE; getEntries returns a list of both, built once from
 * values().
 */
package app.analytics;

import org.jetbrains.annotations.NotNull;

public enum FirstOrUpdateType {
    FIRST,
    UPDATE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<FirstOrUpdateType> getEntries() {
        return $ENTRIES;
    }
}
