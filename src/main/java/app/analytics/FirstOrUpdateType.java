package app.analytics;

import annotations3.l_2;

/**
 * The two kinds, first or update, in declaration order.
 */
public enum FirstOrUpdateType {
    FIRST,
    UPDATE;

    /**
     * Built once from values(), so the entries are FIRST then UPDATE.
     */
    private static final nb0.a_2 $ENTRIES = nb0.c_2.c(values());

    @l_2
    public static nb0.a_2<FirstOrUpdateType> getEntries() {
        return $ENTRIES;
    }
}
