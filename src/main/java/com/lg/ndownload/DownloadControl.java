package com.lg.ndownload;

import com.va.host.download.DownloadStatus;

/**
 * The operations a download task offers to whoever runs it.
 */
public interface DownloadControl {
    void deleteCachedFile();

    DownloadRequest getRequest();

    DownloadStatus getStatus();

    void pause(boolean hasUserPaused);

    void resume();

    void start();
}
