package com.lg.ndownload;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The engine's shared executor: listener callbacks and block start-up run on it, one at a time, so
 * a task's events arrive in the order they were posted.
 */
public final class DownloadExecutors {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ndownload-events");
        thread.setDaemon(true);
        return thread;
    });

    private DownloadExecutors() {
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
