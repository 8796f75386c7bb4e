/*
 * A singleton facade over the shared DownloadScheduler that starts, pauses, resumes, stops and
 * deletes downloads by unique id. Starting resumes a paused download and otherwise creates a new
 * one. Creation and deletion run on the IO executor and keep three stores in step: the scheduler's
 * state, the entity held by DownloadMessageHandler, and the DownloadDatabase record with its file.
 */
package app.download7;

import com.lg.download.simple.SimpleDownloadEntity;
import com.lg.ndownload.DownloadDatabase;
import com.lg.ndownload.DownloadRequest;
import com.lg.ndownload.DownloadScheduler;

import com.gh.common.util.FileUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.va.host.download.DownloadStatus;
import core.AppExecutors;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class DownloadController {
    @NotNull
    public static final DownloadController INSTANCE = new DownloadController();
    @NotNull
    public static final Lazy<DownloadScheduler> managerLazy = LazyKt.lazy(() -> DownloadScheduler.getInstance());
    /**
     * Created on first use; getExecutor and getCachedExecutor both return this same cached pool.
     */
    @NotNull
    public static final Lazy<ExecutorService> executorLazy = LazyKt.lazy(() -> Executors.newCachedThreadPool());

    @NotNull
    public final ExecutorService getExecutor() {
        return getCachedExecutor();
    }

    public final DownloadScheduler getDownloadManager() {
        return managerLazy.getValue();
    }

    public final ExecutorService getCachedExecutor() {
        return executorLazy.getValue();
    }

    public final void startDownload(@NotNull DownloadRequest config) {
        DownloadStatus status = getDownloadManager().getStatus(config.getUniqueId());
        // Any status other than PAUSED, including COMPLETED or UNKNOWN, leads to a fresh
        // createDownload instead of a resume.
        if (status != DownloadStatus.PAUSED) {
            createDownload(config);
            return;
        }
        try {
            String uniqueId = config.getUniqueId();
            resumeDownload(uniqueId);
        } catch (IllegalArgumentException e) {
            createDownload(config);
        }
    }

    public final void pauseDownload(@NotNull String id) {
        getDownloadManager().pause(id);
    }

    public final void resumeDownload(@NotNull String id) {
        getDownloadManager().resume(id);
    }

    public final void stopDownloads() {
        getDownloadManager().stopAll();
    }

    public final void createDownload(DownloadRequest downloadRequest) {
        AppExecutors.ioExecutor().execute(() -> performCreate(downloadRequest));
    }

    public final SimpleDownloadEntity toEntity(DownloadRequest downloadRequest) {
        // Only the id, URL, MIME type and cookie come from the request; every other constructor
        // argument is a fixed null, zero or empty default.
        return new SimpleDownloadEntity(downloadRequest.getUniqueId(), null, downloadRequest.getUrl(), downloadRequest.getMimeType(), downloadRequest.getCookie(), downloadRequest.getCookie(), null, 0L, 0L, 0.0f, null, 0.0f, null, "", 8130, null);
    }

    public final void deleteDownload(@NotNull String id) {
        AppExecutors.ioExecutor().execute(() -> performDelete(id));
    }

    public static final void performCreate(DownloadRequest downloadRequest) {
        DownloadController downloadController = INSTANCE;
        // The order is cancel, store the entity, then start, so DownloadMessageHandler already
        // finds the entity when the scheduler reports events for this id; its handlers ignore ids
        // with no entity.
        downloadController.getDownloadManager().cancel(downloadRequest.getUniqueId());
        DownloadMessageHandler.INSTANCE.insertEntity(downloadController.toEntity(downloadRequest));
        downloadController.getDownloadManager().start(downloadRequest);
    }

    public static final void performDelete(String id) {
        DownloadController downloadController = INSTANCE;
        // The scheduler is paused and cancelled before the file is deleted.
        downloadController.getDownloadManager().pause(id);
        downloadController.getDownloadManager().cancel(id);
        DownloadMessageHandler downloadMessageHandler = DownloadMessageHandler.INSTANCE;
        SimpleDownloadEntity entity = downloadMessageHandler.findEntity(id);
        if (entity != null) {
            // The path is the plain concatenation of directory and file name, so the directory
            // string must already end with a separator.
            FileUtils.deleteFile(entity.getDirPath() + entity.getFileName());
            downloadMessageHandler.deleteEntity(entity);
        }
        // The scheduler database record is deleted even when no entity was found.
        DownloadDatabase.getInstance().delete(id);
    }
}
