/*
 * Tells decodeScaledBitmap which side its final rescale maps onto the target size: the short side
 * for elongated images, the long side otherwise.
 */
package app.tracking;

import kotlin.enums.EnumEntriesKt;

public enum ScaleLimit {
    LIMIT_SHORT,
    LIMIT_LONG;

    private static final kotlin.enums.EnumEntries<ScaleLimit> ENTRIES = EnumEntriesKt.enumEntries(values());

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries<ScaleLimit> getEntries() {
        return ENTRIES;
    }
}
