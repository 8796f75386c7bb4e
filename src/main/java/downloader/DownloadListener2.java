package downloader;

import com.gh.download.DownloadEntity;

/**
 * The callbacks of the download tasks' life: started, progress, updated, stopped, completed,
 * deleted.
 */
public interface DownloadListener2 {

    void onTaskStarted(DownloadEntity entity);

    void onTaskProgress(DownloadEntity entity);

    void onTaskUpdated(DownloadEntity entity);

    void onTaskStopped(DownloadEntity entity);

    void onTaskCompleted(DownloadEntity entity);

    void onTaskDeleted(DownloadEntity entity);
}
