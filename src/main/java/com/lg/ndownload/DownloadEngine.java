package com.lg.ndownload;

/**
 * The error policy a request carries (DownloadRequest.getEngine). Once every block of a task has
 * failed, DownloadTask asks onErrorPolicy: 0 restarts the task after 2 s, 1 hands the retry to
 * onRetryNeeded with restart and pause callbacks, 2 pauses with the error.
 */
public interface DownloadEngine {
    int onErrorPolicy(String id, Exception exception);

    void onRetryNeeded(String id, Runnable retryRunnable, Runnable pauseRunnable);
}
