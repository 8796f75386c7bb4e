/*
 * Enumerates the kinds of exposure-tracking actions, from plain exposure and clicks to download,
 * update and plugin steps.
 */
package app.exposure2;

import org.jetbrains.annotations.NotNull;

public enum ExposureAction {
    EXPOSURE,
    CLICK,
    DOWNLOAD,
    DOWNLOAD_COMPLETE,
    UPDATE,
    PLUGIN_DOWNLOAD,
    PLUGIN_UPDATE;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries<ExposureAction> getEntries() {
        return $ENTRIES;
    }
}
