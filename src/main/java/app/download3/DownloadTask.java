/*
 * Holds one download's settings (client, executor, ids, paths, overwrite flag) and implements
 * cancellation. cancel either deletes unfinished output through cleanup or only shuts the executor
 * down, leaving the files on disk. cleanup shuts the executor down first and then removes the
 * target file and the temp file.
 */
package app.download3;

import client.ObjectClient;

import java.io.File;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import model.CancelHook;

public class DownloadTask implements TaskHandle, NdkPackageInfo, CancelHook {
    public String taskId;
    public String filePath;
    public String tempPath;
    public ObjectClient client;
    public FollowedGameViewHolder executor;
    public boolean allowOverwrite;
    public String url;
    public Lock lock = new ReentrantLock();
    public boolean running;

    public DownloadTask() {
    }

    public DownloadTask(ObjectClient client, FollowedGameViewHolder executor, String taskId, String url, String filePath, boolean allowOverwrite, String tempPath) {
        this.client = client;
        this.executor = executor;
        this.taskId = taskId;
        this.url = url;
        this.filePath = filePath;
        this.allowOverwrite = allowOverwrite;
        this.tempPath = tempPath;
    }

    @Override
    public void cancel(boolean delUncompleted) {
        if (delUncompleted) {
            this.cleanup();
        } else if (this.executor != null) {
            this.executor.shutdown();
        }
    }

    @Override
    public void cleanup() {
        // A null executor is skipped, so cleanup still deletes files on a task built with the
        // no-arg constructor.
        if (this.executor != null) {
            this.executor.shutdown();
        }
        // The target file goes through DownloadHelper.deleteFile, then the temp file is deleted
        // directly and the boolean result is ignored. tempPath must be non-null, because new
        // File(null) throws NullPointerException.
        DownloadHelper.deleteFile(this.filePath);
        (new File(this.tempPath)).delete();
    }

    @Override
    public void onComplete() {
    }

    /** @noinspection UnusedReturnValue*/
    public DownloadTask setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public String getTaskId() {
        return this.taskId;
    }

    /** @noinspection UnusedReturnValue*/
    public DownloadTask setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public String getFilePath() {
        return this.filePath;
    }

    /** @noinspection UnusedReturnValue*/
    public DownloadTask setAllowOverwrite(boolean allowOverwrite) {
        this.allowOverwrite = allowOverwrite;
        return this;
    }

    /** @noinspection UnusedReturnValue*/
    public DownloadTask setClient(ObjectClient client) {
        this.client = client;
        return this;
    }

    public ObjectClient getClient() {
        return this.client;
    }

    /** @noinspection UnusedReturnValue */
    public DownloadTask setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    /** @noinspection UnusedReturnValue*/
    public DownloadTask setExecutor(FollowedGameViewHolder executor) {
        this.executor = executor;
        return this;
    }

    public FollowedGameViewHolder getExecutor() {
        return this.executor;
    }

    /** @noinspection UnusedReturnValue*/
    public DownloadTask setTempPath(String tempPath) {
        this.tempPath = tempPath;
        return this;
    }

    public String getTempPath() {
        return this.tempPath;
    }

    public boolean isRunning() {
        return this.running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isAllowOverwrite() {
        return allowOverwrite;
    }
}
