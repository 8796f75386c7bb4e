package app.tracking;

import nb0.EnumEntriesKt;

/**
 * LIMIT_SHORT fits the short side to the size limit; LIMIT_LONG fits the long side.
 */
public enum ScaleLimit {
    LIMIT_SHORT,
    LIMIT_LONG;

    private static final nb0.EnumEntries<ScaleLimit> ENTRIES = EnumEntriesKt.enumEntries(values());

    @annotations3.NotNull
    public static nb0.EnumEntries<ScaleLimit> getEntries() {
        return ENTRIES;
    }
}
