/*
 * Lists the ten states a download button can take, from DOWNLOAD to IGNORE. getEntries returns an
 * EnumEntries list built once from values().
 */
package download.dialog;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DownloadButtonState {
    DOWNLOAD,
    LAUNCH,
    DOWNLOADING,
    INSTALL,
    PLUGGABLE,
    UPDATE,
    COLLECTION,
    LINK,
    INSTALLED,
    IGNORE;

    @NotNull
    private static final EnumEntries<DownloadButtonState> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DownloadButtonState> getEntries() {
        return entries;
    }
}
