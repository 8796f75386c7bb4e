/*
 * Declares the archive operations a host must provide: finding and checking downloaded archives by
 * id, downloading and saving them, tracking the archive entity list with change listeners, and
 * launching a trampoline activity for an archive.
 */
package com.va.host.archive;

import android.content.Context;

import com.va.host.function.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public interface IArchive {

    File getArchiveFile(String archiveId);

    String getArchivePath();

    boolean isArchiveDownloaded(String archiveId);

    void updateArchives(List<String> archiveIds);

    List<String> getVArchiveEntityList();

    void addVArchiveEntityDaoListener(Runnable changeListener);

    void removeVArchiveEntityDaoListener(Runnable changeListener);

    boolean checkGameArchiveExists(String gameId, String archiveId);

    void downloadArchive(String archiveId);

    void init();

    /**
     * Declares FileNotFoundException, so callers must handle it; results arrive through the
     * callback rather than a return value.
     */
    void saveGameArchive(Context context,
            String entranceId,
            String archiveId,
            File file,
            Consumer<String> callback) throws FileNotFoundException;

    void startArchiveTrampolineActivity(String vaId, File archiveFile, String archiveId);

    void startArchiveTrampolineActivity(String vaId, String path, String entranceId);
}
