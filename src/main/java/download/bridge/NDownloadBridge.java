/*
 * Receives the download engine's callbacks for each task and keeps the matching DownloadEntity in
 * step with them. Redirects fill meta such as hosts, URLs, real format and Halo-ETag, progress and
 * speed update the in-memory entity, errors and status changes pick a DownloadStatus and may
 * remove the task, and completion marks the entity done. Entities are found by task id through
 * DownloadManager, written through DownloadDao and pushed to observers through
 * NDataChanger.enqueue. startDownload, resumeDownload, stopDownload and cancelDownload drive
 * DownloadScheduler, and startDownload registers this object on each request. Two shared maps
 * keyed by task id carry state between calls: start stamps read by onProgressSaved, and offline
 * retry counts advanced by RetryDownloadTask, which onRetryNeeded schedules on one lazily created
 * Timer.
 */
package download.bridge;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import gamehelper.AnalyticsHelper;

import com.lg.ndownload.rx.DownloadEventListener;

import com.gh.ndownload.NDownloadService;
import com.fenrovio.assistant.HaloApp;

import com.lg.ndownload.DownloadEngine;
import com.lg.ndownload.DownloadRequest;
import com.lg.ndownload.DownloadRequestBuilder;
import com.lg.ndownload.DownloadScheduler;
import com.lg.ndownload.NoRetryException;
import com.lg.ndownload.ResourceUnavailableException;

import com.tencent.vasdolly.reader.ChannelReader;
import com.tencent.vasdolly.writer.ChannelWriter;

import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;
import toast.ToastUtils;

import core.AppExecutors;

import com.gh.common.util.PackageInstaller;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.common.util.NetworkUtils;
import com.gh.common.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.download4.DownloadManager;
import app.download4.DownloadDataSimpleHelper;

import app.meta.NullableReturn;

import com.gh.download.DownloadDao;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import com.va.host.download.DownloadError;

/**
 * Singleton that turns download engine callbacks into DownloadEntity state. Each task id is the
 * entity URL (see startDownload). Most callbacks look the entity up, change its status or meta,
 * persist it through DownloadDao and notify NDataChanger's observers.
 */
public final class NDownloadBridge implements DownloadEventListener, DownloadEngine {
    @NotNull
    public static final String TAG = "NDownloadBridge";
    /**
     * Meta key for the Halo-Format header value. onUrlRedirecting writes it only when it differs
     * from the entity format, and onCompleted reads it to rename the file and switch the format.
     */
    @NotNull
    public static final String REAL_FORMAT_KEY = "real_format";
    /**
     * Passed as the request priority in startDownload, a slot the engine reads as the thread
     * count; onThreadCountResolved later reports the count actually used.
     */
    public static final int DEFAULT_THREAD_COUNT = 2;
    public static final int MAX_RETRY_COUNT = 5;
    /**
     * Meta key for a JSON array of redirect hosts. onUrlRedirecting parses it, appends the host of
     * each Location header and writes it back, so the list grows across hops.
     */
    @NotNull
    public static final String REDIRECTED_HOST_LIST_KEY = "redirected_host_list";
    /**
     * Meta key for the JSON array of full redirect URLs, appended in the same step as the host
     * list.
     */
    @NotNull
    public static final String REDIRECTED_URL_LIST_KEY = "redirected_url_list";
    /**
     * Created on the first onRetryNeeded call and reused after that, so every pending
     * RetryDownloadTask runs on this one Timer's thread in schedule order.
     */
    @Nullable
    public static Timer retryTimer;
    /**
     * The single instance that startDownload sets as each request's resolver; RetryDownloadTask
     * reaches the shared maps through it.
     */
    @NotNull
    public static final NDownloadBridge INSTANCE = new NDownloadBridge();
    /**
     * Per task id count of consecutive retry checks that found no network. RetryDownloadTask
     * increments it, and resetRetryCount puts it back to 0 on errors, on status changes and when
     * the network returns.
     */
    @NotNull
    public static final Lazy<ConcurrentHashMap<String, Integer>> retryCountMap$delegate =
            LazyKt.lazy(() -> new ConcurrentHashMap<String, Integer>());
    /**
     * Holds the time a start or resume was requested for each task id. onProgressSaved turns it into an
     * elapsed time once, then stores 0 so it is not reported again.
     */
    @NotNull
    public static final Lazy<ConcurrentHashMap<String, Long>> timestampMap$delegate =
            LazyKt.lazy(() -> new ConcurrentHashMap<String, Long>());
    /**
     * Formats percentages with at most one decimal digit. The fixed locale keeps the decimal
     * separator a dot, so onProgress can read the text back with Double.parseDouble.
     */
    @NotNull
    public static final Lazy<DecimalFormat> decimalFormat$delegate =
            LazyKt.lazy(() -> new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.CHINA)));

    static {
        // Sets the scheduler's task limit to 3 once, when the class is first loaded, so it is in
        // place before startDownload can enqueue anything.
        DownloadScheduler.getInstance().setMaxTasks(3);
    }

    /**
     * Stores 0 rather than removing the key; RetryDownloadTask treats a missing key as 0 as well,
     * so both mean no failed checks yet.
     */
    public final void resetRetryCount(String id) {
        getRetryCountMap().put(id, 0);
    }

    /**
     * Stamps the resume time only when the entity is in memory, so onProgressSaved can report how long
     * the start took.
     */
    public final void resumeDownload(@Nullable String id) {
        if (id != null) {
            // The scheduler is asked to resume even when the entity is not in memory; only the
            // stamp depends on the lookup.
            DownloadScheduler.getInstance().resume(id);
            NDownloadBridge bridge = NDownloadBridge.INSTANCE;
            DownloadEntity downloadEntity = bridge.getDownloadEntityInMemory(id);
            if (downloadEntity != null) {
                Map<String, Long> timestampMap = bridge.getTimestampMap();
                // Keyed by the entity URL, which is the task id, so onProgressSaved finds the
                // stamp under the id it receives.
                timestampMap.put(downloadEntity.getUrl(), System.currentTimeMillis());
            }
        }
    }

    /**
     * Runs for each redirect hop. It records the Halo-ETag and Halo-Format headers and the
     * Location target in meta, then persists the entity.
     */
    @Override
    public void onUrlRedirecting(@NotNull String id, @Nullable URLConnection connection, @Nullable DownloadRequest request) {
        DownloadEntity downloadEntity = getDownloadEntity(id);
        if (downloadEntity != null) {
            // The Halo-ETag is captured only for entities with an ETag, because onUrlRedirected
            // compares it with the final ETag only for those. A missing header stores an empty
            // string and replaces any value from an earlier hop.
            if (!TextUtils.isEmpty(downloadEntity.getETag())) {
                String haloEtag = connection != null ? connection.getHeaderField("Halo-ETag") : null;
                if (haloEtag == null) {
                    haloEtag = "";
                }
                downloadEntity.setHaloEtag(INSTANCE.trimQuotes(haloEtag));
            }
            try {
                String realFormat = connection != null ? connection.getHeaderField("Halo-Format") : null;
                // The real format is kept only when it is non-empty and differs from the entity
                // format. onCompleted renames the file to match it.
                if (realFormat != null && realFormat.length() != 0
                        && !TextUtils.equals(downloadEntity.getFormat(), realFormat)) {
                    ExtensionsKt.putMetaValue(downloadEntity, REAL_FORMAT_KEY, realFormat);
                }
                // A missing or unparsable stored list falls back to an empty list, so bad meta is
                // replaced instead of stopping the redirect record.
                String hostListJson = ExtensionsKt.getMetaValue(downloadEntity, REDIRECTED_HOST_LIST_KEY);
                ArrayList<String> hostList;
                try {
                    hostList = JsonUtils.getGson().fromJson(hostListJson, new RedirectHostListType().getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    hostList = null;
                }
                if (hostList == null) {
                    hostList = new ArrayList<>();
                }
                // Same fallback as the host list: parse errors are printed and the list starts
                // empty.
                String urlListJson = ExtensionsKt.getMetaValue(downloadEntity, REDIRECTED_URL_LIST_KEY);
                ArrayList<String> urlList = null;
                try {
                    urlList = JsonUtils.getGson().fromJson(urlListJson, new RedirectUrlListType().getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (urlList == null) {
                    urlList = new ArrayList<>();
                }
                if (connection != null) {
                    String location = connection.getHeaderField("Location");
                    if (location != null) {
                        // A Location that new URL cannot parse, such as a path without a scheme,
                        // throws MalformedURLException here, and the list writes and the DAO
                        // update below are skipped.
                        URL url = new URL(location);
                        String redirectedUrl = url.toString();
                        hostList.add(url.getHost());
                        urlList.add(redirectedUrl);
                        // Each hop overwrites this preference, so after a chain of redirects it
                        // holds the last Location seen.
                        SharedPrefsHelper.putString("last_download_url", redirectedUrl);
                    }
                }
                // The lists are written back even when there was no Location, which turns a bad
                // stored value into valid JSON.
                ExtensionsKt.putMetaValue(downloadEntity, REDIRECTED_HOST_LIST_KEY, JsonUtils.toJson(hostList));
                ExtensionsKt.putMetaValue(downloadEntity, REDIRECTED_URL_LIST_KEY, JsonUtils.toJson(urlList));
                DownloadDao.getInstance(HaloApp.getInstance()).update(downloadEntity, false);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // Observers are notified after the try block, so they hear about the hop even when an
            // exception skipped the persisted meta.
            NDataChanger.INSTANCE.enqueue(downloadEntity);
        }
    }

    @Override
    public void onProgress(@Nullable String id, float progress) {
        // Reads only the unfinished-task map, so a task that is not held there gets no progress
        // update.
        DownloadEntity downloadEntity = getDownloadEntityInMemory(id);
        if (downloadEntity != null) {
            // Example: progress 0.4567 gives 45.67, which formats as 45.7 and parses back to a
            // percent of 45.7. With size 1000 the byte progress is 456, because the cast drops the
            // fraction.
            String percentText = INSTANCE.getDecimalFormat().format(progress * 100.0);
            double percent = Double.parseDouble(percentText);
            downloadEntity.setProgress((long) (downloadEntity.getSize() * progress));
            downloadEntity.setPercent(percent);
            DownloadStatus downloading = DownloadStatus.downloading;
            // Any progress event moves the entity to downloading, whatever status it had before,
            // such as waiting or redirected.
            if (downloading != downloadEntity.getStatus()) {
                downloadEntity.setStatus(downloading);
            }
            DownloadDao.getInstance(HaloApp.getInstance()).update(downloadEntity, false);
            NDataChanger.INSTANCE.enqueue(downloadEntity);
        }
    }

    /**
     * Reports, once, the time from a start or resume stamp to the first saved progress. For
     * example, with a stamp of 10000 and a save at 13500, updateEntity gets 3500.
     */
    @Override
    public void onProgressSaved(@Nullable String id, float progress) {
        if (id != null) {
            Long startTime = getTimestampMap().get(id);
            // A missing stamp counts as 0, so tasks that were never stamped, or were already
            // reported, are skipped.
            if ((startTime == null ? Long.valueOf(0L) : startTime).longValue() > 0L) {
                long currentTimeMillis = System.currentTimeMillis();
                Long recordedTime = getTimestampMap().get(id);
                long elapsedTime = currentTimeMillis - (recordedTime == null ? Long.valueOf(0L) : recordedTime).longValue();
                DownloadDataSimpleHelper.INSTANCE.updateEntity(id, elapsedTime, null, null);
                // Writing 0 instead of removing the key marks the stamp as used until
                // startDownload or resumeDownload writes a new one.
                getTimestampMap().put(id, 0L);
            }
        }
    }

    /**
     * Stores the resolved thread count as a string meta value and persists it, without notifying
     * observers.
     */
    @Override
    public void onThreadCountResolved(@Nullable String id, int threadCount) {
        DownloadEntity downloadEntity = getDownloadEntity(id);
        if (downloadEntity != null) {
            Map<String, String> meta = downloadEntity.getMeta();
            meta.put("download_thread_size", String.valueOf(threadCount));
            DownloadDao.getInstance(HaloApp.getInstance()).update(downloadEntity, false);
        }
    }

    /**
     * Maps an engine error onto a DownloadStatus. Several branches remove the task from
     * DownloadManager before setting the status; the entity object is still changed and enqueued
     * at the end, so observers see the final status. A null or unlisted error changes nothing but
     * still notifies.
     */
    @Override
    public void onError(@NotNull String id, @Nullable DownloadError downloadError, @Nullable Exception exception) {
        StringBuilder builder = new StringBuilder().append("id ").append(id).append(" encounter ").append(downloadError)
                .append(" -> ");
        String message = null;
        builder.append(exception != null ? exception.getMessage() : null);
        // The offline retry count restarts on any error, so a later retry cycle gets its full
        // number of checks.
        resetRetryCount(id);
        DownloadEntity downloadEntity = getDownloadEntity(id);
        if (downloadEntity != null) {
            if (downloadError != null) {
                switch (downloadError) {
                    // These three errors share the notfound status, and the task is removed.
                    case EMPTY_URL:
                    case HTTP_NOT_FOUND:
                    case CONTENT_LENGTH_IS_ZERO:
                        NDownloadBridge.INSTANCE.removeDownloadEntity(downloadEntity);
                        downloadEntity.setStatus(DownloadStatus.notfound);
                        break;
                    case HIJACKED:
                        NDownloadBridge.INSTANCE.removeDownloadEntity(downloadEntity);
                        downloadEntity.setStatus(DownloadStatus.hijack);
                        break;
                    // Besides removing the task, this branch tells DownloadManager the task
                    // stopped, which the other removing branches do not do.
                    case DOWNLOAD_SIZE_NOT_MATCH_CONTENT_LENGTH:
                        NDownloadBridge.INSTANCE.removeDownloadEntity(downloadEntity);
                        downloadEntity.setStatus(DownloadStatus.overflow);
                        DownloadManager.getManager().onTaskStopped(downloadEntity);
                        break;
                    // Both errors remove the task, show a toast and leave the status cancel.
                    case PREVIOUS_DOWNLOAD_IS_DELETED:
                    case FILE_CORRUPTED:
                        NDownloadBridge.INSTANCE.removeDownloadEntity(downloadEntity);
                        ToastUtils.showToast("\u6587\u4ef6\u5df2\u635f\u574f\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d");
                        downloadEntity.setStatus(DownloadStatus.cancel);
                        break;
                    case PRE_DOWNLOAD_INTERNAL_ERROR:
                    case DOWNLOAD_CONNECTION_ERROR:
                    case PRE_DOWNLOAD_CONNECTION_ERROR:
                        // A ResourceUnavailableException keeps partial downloads. With progress 0
                        // the task is removed; otherwise it stays persisted as resourceUnavailable
                        // with the exception message in download_pause_extra. Either way a toast
                        // shows that message.
                        if (exception instanceof ResourceUnavailableException) {
                            downloadEntity.setStatus(DownloadStatus.resourceUnavailable);
                            Exception unavailableException = (ResourceUnavailableException) exception;
                            ExtensionsKt.putMetaValue(downloadEntity, "download_pause_extra",
                                    String.valueOf(unavailableException.getMessage()));
                            if (downloadEntity.getProgress() == 0L) {
                                NDownloadBridge.INSTANCE.removeDownloadEntity(downloadEntity);
                            } else {
                                DownloadDao.getInstance(HaloApp.getInstance()).update(downloadEntity, false);
                            }
                            ToastUtils.showToast("\u6e38\u620f\u4e0b\u8f7d\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5 "
                                    + unavailableException.getMessage());
                        } else {
                            // Any other exception in these three errors counts as a network error:
                            // the task stops, and NDownloadService.resumeWaitingTask is called
                            // with this URL when the service instance exists.
                            downloadEntity.setStatus(DownloadStatus.neterror);
                            DownloadManager.getManager().onTaskStopped(downloadEntity);
                            NDownloadService service = NDownloadService.getInstance();
                            if (service != null) {
                                service.resumeWaitingTask(downloadEntity.getUrl());
                            }
                        }
                        DownloadDao.getInstance(HaloApp.getInstance()).update(downloadEntity, false);
                        break;
                    // A disk I/O error stops the task the way a network error does, but the entity
                    // is kept with status diskioerror.
                    case DISK_IO_ERROR: {
                        downloadEntity.setStatus(DownloadStatus.diskioerror);
                        DownloadManager.getManager().onTaskStopped(downloadEntity);
                        NDownloadService service = NDownloadService.getInstance();
                        if (service != null) {
                            service.resumeWaitingTask(downloadEntity.getUrl());
                        }
                        DownloadDao.getInstance(HaloApp.getInstance()).update(downloadEntity, false);
                        break;
                    }
                    // Unlike DISK_IO_ERROR, a full disk does not call onTaskStopped. It only sets
                    // diskisfull, calls resumeWaitingTask and persists.
                    case DISK_IS_FULL: {
                        downloadEntity.setStatus(DownloadStatus.diskisfull);
                        NDownloadService service = NDownloadService.getInstance();
                        if (service != null) {
                            service.resumeWaitingTask(downloadEntity.getUrl());
                        }
                        DownloadDao.getInstance(HaloApp.getInstance()).update(downloadEntity, false);
                        break;
                    }
                    // A non-empty message from any exception other than NoRetryException is parsed
                    // as a JSON body: handleForbiddenResponse picks the status from its code, and
                    // the task is removed.
                    case RESOURCE_IS_FORBIDDEN:
                        if (exception != null) {
                            message = exception.getMessage();
                        }
                        if (message != null && message.length() != 0 && !(exception instanceof NoRetryException)) {
                            NDownloadBridge bridge = NDownloadBridge.INSTANCE;
                            bridge.handleForbiddenResponse(downloadEntity, message);
                            bridge.removeDownloadEntity(downloadEntity);
                            break;
                        }
                        // Otherwise the entity gets the 403 marker and follows the same
                        // keep-or-remove rule by progress as ResourceUnavailableException.
                        ExtensionsKt.putMetaValue(downloadEntity, "download_pause_extra", "403");
                        downloadEntity.setStatus(DownloadStatus.resourceUnavailable);
                        if (downloadEntity.getProgress() == 0L) {
                            NDownloadBridge.INSTANCE.removeDownloadEntity(downloadEntity);
                        } else {
                            DownloadDao.getInstance(HaloApp.getInstance()).update(downloadEntity, false);
                        }
                        ToastUtils.showToast("\u6e38\u620f\u4e0b\u8f7d\u592a\u706b\u7206\u4e86\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                        break;
                    // PERSONAL_NO_CERTIFICATION and PERSONAL_TEENAGER map to uncertificated and
                    // unqualified, the same statuses handleForbiddenResponse sets for codes 403001
                    // and 403002.
                    case PERSONAL_NO_CERTIFICATION:
                        NDownloadBridge.INSTANCE.removeDownloadEntity(downloadEntity);
                        downloadEntity.setStatus(DownloadStatus.uncertificated);
                        break;
                    case PERSONAL_TEENAGER:
                        NDownloadBridge.INSTANCE.removeDownloadEntity(downloadEntity);
                        downloadEntity.setStatus(DownloadStatus.unqualified);
                        break;
                    default:
                        break;
                }
            }
            NDataChanger.INSTANCE.enqueue(downloadEntity);
        }
    }

    /**
     * Finishes a task on the object returned by DownloadEntityExt.deepCopy, and does nothing if
     * that is null. It sets full progress, zero speed, the end time, done status and the
     * elapsed-time meta. It may also rename the file for a real format, write a channel into
     * modded packages and open read access.
     */
    @Override
    public void onCompleted(@Nullable String id, long elapsedTime) {
        DownloadEntity downloadEntity = getDownloadEntity(id);
        if (downloadEntity != null) {
            DownloadEntity copy = (DownloadEntity) DownloadEntityExt.deepCopy(downloadEntity);
            if (copy != null) {
                copy.setSpeed(0L);
                copy.setProgress(copy.getSize());
                copy.setPercent(100.0);
                copy.setEnd(System.currentTimeMillis());
                copy.setStatus(DownloadStatus.done);
                ExtensionsKt.putMetaValue(copy, "key_download_elapsed_time", String.valueOf(elapsedTime));
                String format = copy.getFormat();
                String realFormat = DownloadEntityExt.getMetaValue(copy, REAL_FORMAT_KEY);
                // The rename happens only when a real format was recorded and differs from the
                // current one. The new path is built from the entity name and that format, and the
                // entity's path and format are set to match.
                if (realFormat.length() > 0 && !TextUtils.equals(format, realFormat)) {
                    String newPath = PackageInstaller.getDownloadPath(PackageInstaller.generateFileName(copy.getName()),
                            DownloadEntityExt.getMetaValue(copy, REAL_FORMAT_KEY));
                    new File(copy.getPath()).renameTo(new File(newPath));
                    copy.setPath(newPath);
                    copy.setFormat(realFormat);
                }
                // Only entities whose extra_is_modded_game meta is exactly "true" get a channel,
                // and that channel is the app's own channel prefixed with "o|".
                if ("true".equals(ExtensionsKt.getMetaValue(copy, "extra_is_modded_game"))) {
                    File file = new File(copy.getPath());
                    String channel = "o|" + HaloApp.getInstance().getChannel();
                    try {
                        // A V2-signed package gets the channel in its V2 block. A V1-only package
                        // gets one only if it has no V1 channel yet, so an existing V1 channel is
                        // not replaced. Any failure is logged as ADD_CHANNEL_FAILED, and
                        // completion carries on.
                        if (ChannelReader.containV2Signature(file)) {
                            ChannelWriter.addChannelByV2(file, channel, true);
                        } else if (ChannelReader.containV1Signature(file)) {
                            CharSequence channelByV1 = ChannelReader.getChannelByV1(file);
                            if (channelByV1.length() == 0) {
                                ChannelWriter.addChannelByV1(file, channel);
                            }
                        }
                    } catch (Exception e) {
                        AnalyticsHelper.INSTANCE.logEvent("ADD_CHANNEL_FAILED", "game_id", copy.getGameId(), "error_digest",
                                e.getLocalizedMessage());
                    }
                }
                // On API 23 and later the file is made readable by all users, not just the owner;
                // a SecurityException is printed and ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        new File(copy.getPath()).setReadable(true, false);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
                // DownloadManager hears of the completion first, then waiting tasks are resumed,
                // and only then is the done state persisted and sent to observers.
                DownloadManager.getManager().onTaskCompleted(copy);
                NDownloadService service = NDownloadService.getInstance();
                if (service != null) {
                    service.resumeWaitingTask(copy.getUrl());
                }
                DownloadDao.getInstance(HaloApp.getInstance()).update(copy, false);
                NDataChanger.INSTANCE.enqueue(copy);
            }
        }
    }

    /**
     * Records the final URL and its host and path. The status becomes hijack when the entity has
     * an ETag and the redirected response sends a non-empty ETag that differs from the Halo-ETag
     * captured in onUrlRedirecting.
     */
    @Override
    public void onUrlRedirected(@NotNull String id, @Nullable URLConnection connection, @Nullable String redirectUrl) {
        try {
            DownloadEntity downloadEntity = getDownloadEntity(id);
            if (downloadEntity != null) {
                downloadEntity.setFinalRedirectedUrl(redirectUrl);
                // A redirectUrl that URL cannot parse throws MalformedURLException here, after
                // setFinalRedirectedUrl has already run; the catch rethrows it unchanged.
                URL url = new URL(redirectUrl);
                // Host and path are persisted only inside this branch. The redirected or hijack
                // status set below reaches observers through enqueue but is not written by this
                // method.
                if (url.getHost() != null && url.getPath() != null) {
                    Map<String, String> meta = downloadEntity.getMeta();
                    meta.put("download_host_key", url.getHost());
                    Map<String, String> meta1 = downloadEntity.getMeta();
                    meta1.put("download_path_key", url.getPath());
                    DownloadDao.getInstance(HaloApp.getInstance()).update(downloadEntity, false);
                }
                downloadEntity.setStatus(DownloadStatus.redirected);
                boolean hasETag = !TextUtils.isEmpty(downloadEntity.getETag());
                String eTag;
                if (connection != null) {
                    eTag = connection.getHeaderField("ETag");
                } else {
                    eTag = null;
                }
                // Example: the entity has an ETag and the stored Halo-ETag is abc. A response ETag
                // of abc keeps redirected, xyz makes it hijack, and no ETag header also keeps
                // redirected.
                if (hasETag && !TextUtils.isEmpty(eTag) && !TextUtils.equals(eTag, downloadEntity.getHaloEtag())) {
                    downloadEntity.setStatus(DownloadStatus.hijack);
                }
                NDataChanger.INSTANCE.enqueue(downloadEntity);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Restarts the retry count, then maps the engine status to an entity status. CANCELLED removes
     * the task and reports it deleted, and PAUSED zeroes the speed; both call resumeWaitingTask.
     * WAITINGWIFI and QUEUED both become waiting. Every found entity is then persisted and
     * notified, including for unhandled statuses.
     */
    @Override
    public void onStatusChanged(@NotNull String id, @Nullable com.va.host.download.DownloadStatus status) {
        resetRetryCount(id);
        DownloadEntity downloadEntity = getDownloadEntity(id);
        if (downloadEntity != null) {
            if (status != null) {
                switch (status) {
                    case CANCELLED: {
                        INSTANCE.removeDownloadEntity(downloadEntity);
                        DownloadManager.getManager().onTaskDeleted(downloadEntity);
                        NDownloadService service = NDownloadService.getInstance();
                        if (service != null) {
                            service.resumeWaitingTask(downloadEntity.getUrl());
                        }
                        break;
                    }
                    case PAUSED: {
                        downloadEntity.setSpeed(0L);
                        downloadEntity.setStatus(DownloadStatus.pause);
                        NDownloadService service = NDownloadService.getInstance();
                        if (service != null) {
                            service.resumeWaitingTask(downloadEntity.getUrl());
                        }
                        break;
                    }
                    case WAITINGWIFI:
                    case QUEUED:
                        downloadEntity.setStatus(DownloadStatus.waiting);
                        break;
                    case DOWNLOADING:
                        downloadEntity.setStatus(DownloadStatus.downloading);
                        // Only DOWNLOADING tells DownloadManager that the task started.
                        DownloadManager.getManager().onTaskStarted(downloadEntity);
                        break;
                    default:
                        break;
                }
            }
            DownloadDao.getInstance(HaloApp.getInstance()).update(downloadEntity, false);
            NDataChanger.INSTANCE.enqueue(downloadEntity);
        }
    }

    /**
     * Returns 0, 1 or 2 to the engine for this error. The entity is read from DownloadDao by id,
     * and an entity that is not found yields 0.
     */
    @Override
    public int onErrorPolicy(@NotNull String id, @Nullable Exception exception) {
        DownloadEntity downloadEntity = DownloadDao.getInstance(HaloApp.getInstance()).getEntityById(id);
        int policy = 0;
        if (downloadEntity == null) {
            return 0;
        }
        // The result is 2 for NoRetryException, for ResourceUnavailableException, or for an
        // IOException while FileUtils reports under 10.0 free at the entity path. Otherwise it is
        // 1 when there is no network connection and isMobileNetwork is false, else 0. For example,
        // an IOException with 50 free and a connected network gives 0.
        if (!(exception instanceof NoRetryException) && !(exception instanceof ResourceUnavailableException)
                && (!(exception instanceof IOException) || !(FileUtils.getFreeSpaceByPath(downloadEntity.getPath()) < 10.0F))) {
            if (!NetworkUtils.isNetworkConnected(HaloApp.getInstance()) && !isMobileNetwork(downloadEntity)) {
                policy = 1;
            }
        } else {
            policy = 2;
        }
        return policy;
    }

    /**
     * Speed only changes memory and observers and is not persisted; the float is truncated, so
     * 1234.9 becomes 1234.
     */
    @Override
    public void onSpeedChanged(@NotNull String id, float speed) {
        DownloadEntity downloadEntity = getDownloadEntityInMemory(id);
        if (downloadEntity != null) {
            downloadEntity.setSpeed((long) speed);
            NDataChanger.INSTANCE.enqueue(downloadEntity);
        }
    }

    /**
     * Schedules a RetryDownloadTask 2000 ms later on the shared timer. That task calls back here
     * to reschedule itself while the device stays offline.
     */
    @Override
    public void onRetryNeeded(@NotNull String id, @NotNull Runnable retryRunnable, @NotNull Runnable pauseRunnable) {
        if (NDownloadBridge.retryTimer == null) {
            NDownloadBridge.retryTimer = new Timer();
        }
        Timer timer = NDownloadBridge.retryTimer;
        if (timer != null) {
            timer.schedule(new RetryDownloadTask(id, retryRunnable, pauseRunnable), 2000L);
        }
    }

    /**
     * Persists the resolved size; onProgress multiplies this size by the progress fraction to get
     * bytes.
     */
    @Override
    public void onContentLengthResolved(@Nullable String id, long size) {
        DownloadEntity downloadEntity = getDownloadEntity(id);
        if (downloadEntity != null) {
            downloadEntity.setSize(size);
            DownloadDao.getInstance(HaloApp.getInstance()).update(downloadEntity, false);
        }
    }

    /**
     * Drops the url from NDataChanger's task set before the scheduler cancels the task.
     */
    public final void cancelDownload(@Nullable String id) {
        if (id != null) {
            NDataChanger.INSTANCE.removeUrl(id);
            DownloadScheduler.getInstance().cancel(id);
        }
    }

    /**
     * Every removal in this class goes through here, so each one calls DownloadManager.removeTask
     * with false as its second argument.
     */
    public final void removeDownloadEntity(DownloadEntity downloadEntity) {
        DownloadManager.getManager().removeTask(downloadEntity, false);
    }

    /**
     * The request id is the plain entity URL, not requestUrl, so the smooth=true parameter never
     * changes the id used to find the entity. The timestamp is written before enqueue so onProgressSaved
     * can find it even if the task starts at once.
     */
    public final void startDownload(@NotNull DownloadEntity downloadEntity) {
        String url = downloadEntity.getUrl();
        // For smooth games, smooth=true is added as a query parameter to the request URL, and any
        // parameters already there are kept.
        String requestUrl = app.tracking.ExtensionsKt.isSmoothGame(downloadEntity)
                ? Uri.parse(url).buildUpon().appendQueryParameter("smooth", "true").build().toString() : url;
        // The request keeps the file path in its mime type (the cookie, the file name part, left
        // empty) and the thread count in its priority, as the download engine reads them.
        DownloadRequest request = new DownloadRequestBuilder().setUniqueId(url).setCookie("").setUrl(requestUrl).setMimeType(downloadEntity.getPath())
                .setPriority(DEFAULT_THREAD_COUNT).setResolver(INSTANCE).setEngine(this)
                .setExecutor(AppExecutors.INSTANCE.cachedExecutor()).build();
        Map<String, Long> timestampMap = getTimestampMap();
        timestampMap.put(downloadEntity.getUrl(), System.currentTimeMillis());
        DownloadScheduler.getInstance().enqueue(request);
    }

    /**
     * Looks the entity up through DownloadManager.getTaskByUrl. The callbacks that change status,
     * meta or size use this, while progress and speed use the unfinished-task map below.
     */
    @NullableReturn
    public final DownloadEntity getDownloadEntity(String url) {
        return DownloadManager.getManager().getTaskByUrl(url);
    }

    /**
     * Reads DownloadManager's unfinishedByUrl map directly, which gives null for a URL not held
     * there.
     */
    public final DownloadEntity getDownloadEntityInMemory(String url) {
        return DownloadManager.getManager().unfinishedByUrl.get(url);
    }

    /**
     * Each lazy delegate creates its object on first use and returns the same object after that,
     * so all callers share one format and one map of each kind.
     */
    public final DecimalFormat getDecimalFormat() {
        return decimalFormat$delegate.getValue();
    }

    public final ConcurrentHashMap<String, Integer> getRetryCountMap() {
        return retryCountMap$delegate.getValue();
    }

    public final ConcurrentHashMap<String, Long> getTimestampMap() {
        return timestampMap$delegate.getValue();
    }

    // Strips the surrounding double quotes from an ETag value
    public final String trimQuotes(String eTag) {
        // Example: a value wrapped in double quotes, such as "v1" with its quotes, becomes v1; a
        // value with a quote at only one end is returned unchanged.
        if (!TextUtils.isEmpty(eTag) && eTag.startsWith("\"") && eTag.endsWith("\"")) {
            eTag = eTag.substring(1, eTag.length() - 1);
        }
        return eTag;
    }

    /**
     * Sets the status from the code string in a forbidden-response body: 403001 uncertificated,
     * 403002 unqualified, 403003 unavailable, 403004 banned, 403005 isCertificating. Other codes
     * leave the status unchanged. A body that is not JSON or has no code prints the JSONException
     * and changes nothing.
     */
    public final void handleForbiddenResponse(DownloadEntity downloadEntity, String body) {
        try {
            JSONObject object = new JSONObject(body);
            String code = object.getString("code");
            if ("403001".equals(code)) {
                // For the first two codes, a force value that is present and false sets
                // force_real_name to false; when force is absent the meta is left alone.
                if (object.has("force") && !object.getBoolean("force")) {
                    Map<String, String> meta = downloadEntity.getMeta();
                    meta.put("force_real_name", "false");
                }
                downloadEntity.setStatus(DownloadStatus.uncertificated);
            } else if ("403002".equals(code)) {
                if (object.has("force") && !object.getBoolean("force")) {
                    Map<String, String> meta = downloadEntity.getMeta();
                    meta.put("force_real_name", "false");
                }
                downloadEntity.setStatus(DownloadStatus.unqualified);
            } else if ("403003".equals(code)) {
                downloadEntity.setStatus(DownloadStatus.unavailable);
            } else if ("403004".equals(code)) {
                downloadEntity.setStatus(DownloadStatus.banned);
            } else if ("403005".equals(code)) {
                downloadEntity.setStatus(DownloadStatus.isCertificating);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * True when network_status_key holds a piece of "2G3G4G5G", so 4G gives true and WIFI gives
     * false; a null entity or a missing key gives false.
     */
    public final boolean isMobileNetwork(@Nullable DownloadEntity downloadEntity) {
        HashMap<String, String> meta;
        String networkStatus;
        if (downloadEntity != null && (meta = downloadEntity.getMeta()) != null) {
            networkStatus = meta.get("network_status_key");
        } else {
            networkStatus = null;
        }
        return networkStatus != null ? "2G3G4G5G".contains(networkStatus) : false;
    }

    /**
     * Only asks the scheduler to pause; unlike cancelDownload, it leaves the URL in NDataChanger's
     * set.
     */
    public final void stopDownload(@Nullable String id) {
        if (id != null) {
            DownloadScheduler.getInstance().pause(id);
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so a checked
        // exception passes out unwrapped. The RuntimeException return type lets callers write
        // throw rethrow(...) to end a path.
        throw (T) thrown;
    }
}
