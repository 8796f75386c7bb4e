/*
 * Drives the simple download flow. init or initAsync sets up the download library, the local
 * entity database and a task limit of two, and hands the entity DAO to DownloadMessageHandler. New
 * starts and all deletes then run on AppExecutors.ioExecutor, keeping the shared DownloadScheduler
 * and the entity rows in step. Pause, resume and cancelAll go straight to the scheduler. The
 * scheduler and a cached thread pool are built lazily from the two factory singletons.
 */
package com.lg.download.simple;

import android.content.Context;

import com.lg.ndownload.DownloadDatabase;
import com.lg.ndownload.DownloadRequest;
import com.lg.ndownload.DownloadScheduler;
import com.lg.ndownload.NDownloadHelper;

import app.download5.DownloadMessageHandler;

import java.io.File;
import java.util.concurrent.ExecutorService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.va.host.download.DownloadStatus;
import core.AppExecutors;

public final class SimpleDownloadManager {

    @NotNull
    public static final SimpleDownloadManager INSTANCE = new SimpleDownloadManager();

    public static final int MAX_TASKS = 2;

    @NotNull
    public static final Lazy mExecutor$delegate = LazyKt.lazy(
            ExecutorFactory.INSTANCE
    );

    @NotNull
    public static final Lazy downloader$delegate = LazyKt.lazy(
            DownloaderFactory.INSTANCE
    );

    public final void delete(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Deletion touches the disk and two databases, so it leaves the caller's thread; this
        // returns before anything is removed.
        AppExecutors.ioExecutor().execute(() -> deleteTask(id));
    }

    public final void start(@NotNull DownloadRequest config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // A paused task is resumed in place on the caller's thread, while any other status inserts
        // a fresh entity and enqueues the request on the IO executor.
        if (getDownloader().getStatus(config.getUniqueId()) != DownloadStatus.PAUSED) {
            AppExecutors.ioExecutor().execute(() -> startTask(config));
        } else {
            final String uniqueId = config.getUniqueId();
            Intrinsics.checkNotNullExpressionValue(uniqueId, "getUniqueId(...)");
            resume(uniqueId);
        }
    }

    public static final void deleteTask(String id) {
        Intrinsics.checkNotNullParameter(id, "$id");
        // The task is paused, then removed from the scheduler, and only after that are its file
        // and records deleted.
        INSTANCE.getDownloader().pause(id);
        INSTANCE.getDownloader().remove(id);
        SimpleDownloadEntity entity = DownloadMessageHandler.INSTANCE.findEntity(id);
        if (entity != null) {
            try {
                // The path is plain concatenation, so dirPath must end with a separator for this
                // to name the downloaded file.
                File file = new File(entity.getDirPath() + entity.getFileName());
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                // A failed file deletion is only logged; the entity and the scheduler's record are
                // still removed below.
                e.printStackTrace();
            }
            DownloadMessageHandler.INSTANCE.deleteEntity(entity);
        }
        DownloadDatabase.getInstance().delete(id);
    }

    public static final void startTask(DownloadRequest config) {
        Intrinsics.checkNotNullParameter(config, "$config");
        DownloadMessageHandler.INSTANCE.insertEntity(INSTANCE.toEntity(config));
        INSTANCE.getDownloader().enqueue(config);
    }

    public static final void initDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "$context");
        NDownloadHelper.init(context);
        SimpleDownloadDatabase.Companion.initialize(context);
        DownloadMessageHandler.INSTANCE.initDao(SimpleDownloadDatabase.Companion.requireDatabase().simpleDownloadDao());
    }

    /**
     * Copies id, url, MIME type and cookie into a new entity, with the cookie filling two slots.
     * getCookie never returns null, so only a null id, url or MIME type makes checkNotNull throw,
     * and startTask then fails before the request is enqueued.
     */
    public final SimpleDownloadEntity toEntity(DownloadRequest config) {
        String uniqueId = config.getUniqueId();
        String url = config.getUrl();
        String cookie = config.getCookie();
        String mimeType = config.getMimeType();
        String cookie2 = config.getCookie();
        Intrinsics.checkNotNull(uniqueId);
        Intrinsics.checkNotNull(url);
        Intrinsics.checkNotNull(mimeType);
        Intrinsics.checkNotNull(cookie);
        Intrinsics.checkNotNull(cookie2);
        return new SimpleDownloadEntity(uniqueId, null, url, mimeType, cookie, cookie2, null, 0, 0, 0.0f, null, 0.0f, null, "", 8130, null);
    }

    @NotNull
    public final ExecutorService getExecutorService() {
        ExecutorService executor = getExecutor();
        Intrinsics.checkNotNullExpressionValue(executor, "<get-mExecutor>(...)");
        return executor;
    }

    public final ExecutorService getExecutor() {
        return (ExecutorService) mExecutor$delegate.getValue();
    }

    public final DownloadScheduler getDownloader() {
        return (DownloadScheduler) downloader$delegate.getValue();
    }

    public final void initAsync(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the database setup goes to the IO thread and the task limit is set at once, so this
        // returns before DownloadMessageHandler has its DAO.
        AppExecutors.ioExecutor().execute(() -> initDatabase(context));
        DownloadScheduler.getInstance().setMaxTasks(MAX_TASKS);
    }

    public final void init(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Same steps as initAsync, all on the calling thread, so the DAO is ready when this
        // returns.
        NDownloadHelper.init(context);
        SimpleDownloadDatabase.Companion.initialize(context);
        DownloadMessageHandler.INSTANCE.initDao(SimpleDownloadDatabase.Companion.requireDatabase().simpleDownloadDao());
        DownloadScheduler.getInstance().setMaxTasks(MAX_TASKS);
    }

    public final void pause(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        getDownloader().pause(id);
    }

    public final void resume(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        getDownloader().resume(id);
    }

    /**
     * Called by DownloadMessageHandler when a download reaches COMPLETED: the running and queued
     * tasks are paused, as app.download7's DownloadController.stopDownloads does on the same event.
     */
    public static void onDownloadCompleted() {
        INSTANCE.getDownloader().stopAll();
    }

    public final void cancelAll() {
        getDownloader().cancelAll();
    }
}
