package app.exposure2;

import org.jetbrains.annotations.NotNull;

public enum ExposureAction {
    EXPOSURE,
    CLICK,
    DOWNLOAD,
    DOWNLOAD_COMPLETE;

    /**
     * Built from values(), so entries keep declaration order.
     */
    private static final nb0.EnumEntries $ENTRIES = nb0.c_2.c(values());

    @NotNull
    public static nb0.EnumEntries<ExposureAction> getEntries() {
        return $ENTRIES;
    }
}
