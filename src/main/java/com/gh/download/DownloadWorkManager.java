package com.gh.download;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.fenrovio.assistant.HaloApp;

/**
 * Keeps one WorkManager job (DownloadWorker) queued while downloads are unfinished: DownloadManager
 * starts it when a task is added and cancels it once no unfinished download remains.
 */
public final class DownloadWorkManager {
    private static final String WORK_NAME = "gh_download_work";

    private DownloadWorkManager() {
    }

    /** Queues the download job unless it is already queued or running. */
    public static void startWork() {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadWorker.class).build();
        WorkManager.getInstance(HaloApp.getInstance().getApplication())
                .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request);
    }

    /** Cancels the queued download job. */
    public static void cancelWork() {
        WorkManager.getInstance(HaloApp.getInstance().getApplication()).cancelUniqueWork(WORK_NAME);
    }
}
