package com.lg.ndownload;

/**
 * The engine a request gets when none is set: the task's own retry (restart after 2 s, bounded by
 * DownloadTask's error rounds) handles every error.
 */
public class DefaultDownloadEngine implements DownloadEngine {
    @Override
    public int onErrorPolicy(String id, Exception exception) {
        return 0;
    }

    @Override
    public void onRetryNeeded(String id, Runnable retryRunnable, Runnable pauseRunnable) {
        retryRunnable.run();
    }
}
