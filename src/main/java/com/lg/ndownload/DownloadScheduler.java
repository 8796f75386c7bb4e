package com.lg.ndownload;

import com.va.host.download.DownloadStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Runs the download tasks, keyed by the request's unique id: queued tasks start in the order they
 * came, at most maxTasks downloading at once; a slot frees when a task completes, pauses or is
 * cancelled.
 */
public final class DownloadScheduler {
    private static final DownloadScheduler INSTANCE = new DownloadScheduler();

    private final LinkedHashMap<String, DownloadTask> tasks = new LinkedHashMap<>();
    private int maxTasks = 3;

    private DownloadScheduler() {
    }

    public static DownloadScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void setMaxTasks(int maxTasks) {
        this.maxTasks = maxTasks;
        schedule();
    }

    public synchronized DownloadStatus getStatus(String id) {
        DownloadTask task = tasks.get(id);
        return task == null ? DownloadStatus.UNKNOWN : task.getStatus();
    }

    public synchronized void enqueue(DownloadRequest request) {
        DownloadTask task = tasks.get(request.getUniqueId());
        if (task == null) {
            task = DownloadTask.create(request);
            tasks.put(request.getUniqueId(), task);
        }
        if (task.getStatus() != DownloadStatus.DOWNLOADING) task.resume();
        schedule();
    }

    public void start(DownloadRequest request) {
        enqueue(request);
    }

    public synchronized void pause(String id) {
        DownloadTask task = tasks.get(id);
        if (task != null) task.pause(true);
        schedule();
    }

    /**
     * @throws IllegalArgumentException when no task has this id
     */
    public synchronized void resume(String id) {
        DownloadTask task = tasks.get(id);
        if (task == null) throw new IllegalArgumentException("no download task for id " + id);
        task.resume();
        schedule();
    }

    public synchronized void stopAll() {
        for (DownloadTask task : tasks.values()) {
            DownloadStatus status = task.getStatus();
            if (status == DownloadStatus.DOWNLOADING || status == DownloadStatus.QUEUED) task.pause(true);
        }
    }

    /** Stops the task and deletes its stored entry. */
    public synchronized void cancel(String id) {
        DownloadTask task = tasks.remove(id);
        if (task != null) {
            task.pause(true);
            task.destroy();
        }
        schedule();
    }

    public synchronized void cancelAll() {
        for (String id : new ArrayList<>(tasks.keySet())) cancel(id);
    }

    /** Forgets the task, leaving its stored entry to the caller. */
    public synchronized void remove(String id) {
        tasks.remove(id);
        schedule();
    }

    public synchronized void onTaskCompleted(String id) {
        tasks.remove(id);
        schedule();
    }

    private void schedule() {
        int running = 0;
        for (DownloadTask task : tasks.values()) {
            if (task.getStatus() == DownloadStatus.DOWNLOADING) running++;
        }
        for (DownloadTask task : new ArrayList<>(tasks.values())) {
            if (running >= maxTasks) return;
            if (task.getStatus() == DownloadStatus.QUEUED) {
                task.start();
                running++;
            }
        }
    }
}
