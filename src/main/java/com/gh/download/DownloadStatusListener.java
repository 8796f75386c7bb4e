package com.gh.download;

/**
 * Told by the download engine when one of its tasks is added, stopped, finished, changed or
 * deleted.
 */
public interface DownloadStatusListener {

    void onTaskAdded(DownloadEntity entity);

    void onTaskStopped(DownloadEntity entity);

    void onTaskFinished(DownloadEntity entity);

    void onTaskChanged(DownloadEntity entity);

    void onTaskDeleted(DownloadEntity entity);
}
