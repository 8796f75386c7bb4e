/*
 * Lists five button display modes and exposes them through Kotlin's EnumEntries, which is built
 * once from values() in declaration order and returned by getEntries.
 */
package app.exposure.page;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ButtonMode {
    CLOSE,
    OPEN,
    OPEN_AND_BUTTON,
    OPEN_TWO_AND_BUTTON,
    DEFAULT;

    private static final EnumEntries<ButtonMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ButtonMode> getEntries() {
        return $ENTRIES;
    }
}
