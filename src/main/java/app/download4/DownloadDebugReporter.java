/*
 * Turns download lifecycle updates into debug telemetry events. trackDownload is the per-update
 * entry point. Statuses other than downloading go to reportDownloadEvent. A downloading update
 * with a stored startup time goes to reportStartup. Downloading and done updates feed speed
 * samples that reportSpeed sends in batches. reportProgressBatch is driven on its own: it walks
 * every task in DownloadManager, keeps a per-URL progress snapshot and queues delta payloads until
 * asked to flush. Timestamps and last sampled progress live in DownloadDataSimpleHelper between
 * calls, and every event carries the device block from getMetaInfo.
 */
package app.download4;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import kotlin.collections.CollectionsKt;

import com.gh.download.DownloadDataSimpleEntity;
import com.gh.gamecenter.common.exposure.meta.Meta;
import com.fenrovio.assistant.HaloApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.analytics.PackageUtils;
import app.analytics.RealNameHelper;

import app.tracking.ExtensionsKt;
import app.tracking.NetworkUtils3;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import device.DeviceInfo;

import download.bridge.NDataChanger;

import app.dalrerex.DalrerexUploader;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds download debug events as JSON and hands each one to DalrerexUploader under the
 * "download_debug" topic. All state is static and keyed by download URL, so every caller shares
 * the same speed samples and progress snapshots.
 */
public final class DownloadDebugReporter {
    @NotNull
    public static final String TAG;
    /**
     * Meta key whose value "auto" makes getStatusDescription choose the automatic-resume label for
     * a resume. That method compares the literal strings rather than this field, so the two must
     * change together.
     */
    @NotNull
    public static final String KEY_RESUME_WAY;
    @NotNull
    public static final String VALUE_RESUME_MANUAL;
    @NotNull
    public static final String VALUE_RESUME_AUTO;
    /**
     * Meta key whose value "auto" selects the automatic-delete label for delete and cancel
     * statuses. As with the resume key, getStatusDescription uses the literal, not this field.
     */
    @NotNull
    public static final String KEY_CANCEL_WAY;
    @NotNull
    public static final String VALUE_CANCEL_MANUAL;
    @NotNull
    public static final String VALUE_CANCEL_AUTO;
    /**
     * Meta key holding the thread count as a decimal string. The report methods parse it into the
     * optional "parallel" payload field.
     */
    @NotNull
    public static final String KEY_THREAD_SIZE;
    @NotNull
    public static final DownloadDebugReporter INSTANCE;
    /**
     * Per-URL speed samples gathered by trackDownload. A list is cleared after each batch of six
     * is reported, and the entry is removed once the download is done.
     */
    @NotNull
    public static final HashMap<String, List<Long>> speedRecords;
    /**
     * Delta payloads queued by reportProgressBatch. They accumulate across calls until a call with
     * a true flag sends them all in one event and empties the list.
     */
    @NotNull
    public static final List<JSONObject> progressPayloads;
    /**
     * Last progress snapshot per URL, used to compute how far each download moved between
     * reportProgressBatch calls. An entry is dropped as soon as its task is not actively
     * downloading.
     */
    @NotNull
    public static final HashMap<String, JSONObject> progressObjects;

    /**
     * Maps a status to a fixed label, using meta values to split some statuses into variants.
     * Several statuses share one label: the five network, disk and subscribe statuses share one,
     * hijack and notfound share another, and delete and cancel share a third. Anything unlisted
     * gets a catch-all label.
     */
    @JvmStatic
    @NotNull
    public static final String getStatusDescription(@NotNull final DownloadEntity downloadEntity, @Nullable final DownloadStatus downloadStatus) {
        DownloadStatus status;
        // A null status means "use the entity's own status"; the $default overload relies on this
        // when the status argument is omitted.
        if (downloadStatus == null) {
            status = downloadEntity.getStatus();
        }
        else {
            status = downloadStatus;
        }
        String s;
        if (status == DownloadStatus.add) {
            s = "\u5f00\u59cb\u4e0b\u8f7d";
        }
        else if (status == DownloadStatus.pause) {
            final String metaValue = ExtensionsKt.getMetaValue(downloadEntity, "download_pause_extra");
            final CharSequence charSequence = metaValue;
            // When the pause-extra meta value is non-empty, it is appended after a dash to the
            // pause label; otherwise the bare pause label is used.
            final boolean b2 = charSequence.length() == 0;
            s = "\u6682\u505c\u4e0b\u8f7d";
            if (!b2) {
                final StringBuilder sb = new StringBuilder();
                sb.append("\u6682\u505c\u4e0b\u8f7d-");
                sb.append(metaValue);
                s = sb.toString();
            }
        }
        else if (status == DownloadStatus.resume) {
            String s2;
            // Only the exact value "auto" gives the automatic variant. A missing key or any other
            // value, including "manual", gives the plain continue label.
            if (Intrinsics.areEqual(downloadEntity.getMeta().get("download_resume_way"), "auto")) {
                s2 = "\u81ea\u52a8\u6062\u590d\u4e0b\u8f7d";
            }
            else {
                s2 = "\u7ee7\u7eed\u4e0b\u8f7d";
            }
            s = s2;
        }
        else if (status == DownloadStatus.waiting) {
            s = "\u6682\u505c\u4e0b\u8f7d-\u7b49\u5f85\u4e2d";
        }
        else if (status != DownloadStatus.subscribe && status != DownloadStatus.neterror && status != DownloadStatus.timeout && status != DownloadStatus.diskisfull && status != DownloadStatus.diskioerror) {
            if (status == DownloadStatus.done) {
                // Simulator games return the completion label at once and never have their file
                // parsed as an archive.
                if (ExtensionsKt.hasSimulatorGame(downloadEntity)) {
                    return "\u4e0b\u8f7d\u5b8c\u6210";
                }
                PackageInfo packageInfo;
                // For paths PackageUtils flags as large files, an empty PackageInfo stands in for
                // the parse result. It is never null, so these files always get the completion
                // label.
                if (PackageUtils.isVivoLargeFile(downloadEntity.getPath())) {
                    packageInfo = new PackageInfo();
                }
                else {
                    packageInfo = HaloApp.getInstance().asApplication().getApplicationContext().getPackageManager().getPackageArchiveInfo(downloadEntity.getPath(), 0);
                }
                String s2;
                // A failed archive parse changes the label only when the file extension is "apk".
                // For example, "/x/game.zip" with no package info still reads as complete, while
                // "/x/game.apk" gets the alternative label.
                if (packageInfo == null && Intrinsics.areEqual("apk", com.gh.gamecenter.common.utils.ExtensionsKt.substringAfterLastDot(downloadEntity.getPath()))) {
                    s2 = "\u89e3\u6790\u5305\u9519\u8bef";
                }
                else {
                    s2 = "\u4e0b\u8f7d\u5b8c\u6210";
                }
                s = s2;
            }
            else if (status != DownloadStatus.delete && status != DownloadStatus.cancel) {
                if (status == DownloadStatus.overflow) {
                    s = "\u89e3\u6790\u5305\u9519\u8bef-\u4e0b\u8f7d\u8fc7\u7a0b\u4e2d";
                }
                else if (status != DownloadStatus.hijack && status != DownloadStatus.notfound) {
                    if (status == DownloadStatus.uncertificated) {
                        s = "\u672a\u5b9e\u540d";
                    }
                    else if (status == DownloadStatus.unqualified) {
                        s = "\u672a\u6210\u5e74";
                    }
                    else if (status == DownloadStatus.unavailable) {
                        s = "\u672a\u63a5\u5165\u9632\u6c89\u8ff7\u7cfb\u7edf\uff0c\u6682\u4e0d\u652f\u6301\u4e0b\u8f7d";
                    }
                    else if (status == DownloadStatus.banned) {
                        s = "\u7f51\u7edc\u5f02\u5e38";
                    }
                    else if (status == DownloadStatus.redirected) {
                        s = "\u91cd\u5b9a\u5411\u81f3\u6700\u7ec8\u5730\u5740";
                    }
                    else if (status == DownloadStatus.resourceUnavailable) {
                        s = "\u8d44\u6e90\u4e0d\u53ef\u7528";
                    }
                    else {
                        s = "\u672a\u77e5\u72b6\u6001";
                    }
                }
                else {
                    s = "\u4e0b\u8f7d\u5931\u8d25";
                }
            }
            else if (Intrinsics.areEqual(downloadEntity.getMeta().get("download_cancel_way"), "auto")) {
                s = "\u81ea\u52a8\u5220\u9664\u4efb\u52a1";
            }
            else {
                s = "\u5220\u9664\u4efb\u52a1";
            }
        }
        else {
            s = "\u6682\u505c\u4e0b\u8f7d-\u8fde\u4e0aWiFi\u81ea\u52a8\u4e0b\u8f7d";
        }
        return s;
    }

    /**
     * Kotlin default-argument bridge. Bit 0x2 of the mask marks the status as omitted, which
     * becomes null and so falls back to the entity's status.
     */
    public static /* synthetic */ String getStatusDescription$default(final DownloadEntity downloadEntity, DownloadStatus status, final int n, final Object o) {
        if ((n & 0x2) != 0x0) {
            status = null;
        }
        return getStatusDescription(downloadEntity, status);
    }

    /**
     * Called on each download update; the branches below can all run in one call. The helper
     * snapshot is loaded once at the top, so updates written later in this method are not seen by
     * it.
     */
    @JvmStatic
    public static final void trackDownload(@NotNull final DownloadEntity downloadEntity) {
        final DownloadDataSimpleHelper instance = DownloadDataSimpleHelper.INSTANCE;
        final String url = downloadEntity.getUrl();
        final DownloadDataSimpleEntity loadEntity = instance.loadEntity(url);
        // Every non-downloading status, done included, produces a download event before any speed
        // handling below.
        if (downloadEntity.getStatus() != DownloadStatus.downloading) {
            reportDownloadEvent$default(DownloadDebugReporter.INSTANCE, downloadEntity, null, 2, null);
        }
        Long value;
        if (downloadEntity.getStatus() == DownloadStatus.downloading) {
            if (loadEntity != null) {
                value = loadEntity.getDownloadStartUpTime();
            }
            else {
                value = null;
            }
            // A stored startup time is reported once. The updateEntity call passes null explicitly
            // for the second field and leaves the last two at their defaults (mask 12), so later
            // downloading updates find no startup time and skip this block.
            if (value != null) {
                final DownloadDebugReporter instance2 = DownloadDebugReporter.INSTANCE;
                instance2.reportStartup(downloadEntity, value);
                final String url2 = downloadEntity.getUrl();
                DownloadDataSimpleHelper.updateEntity$default(instance, url2, null, null, null, 12, null);
            }
        }
        // Only downloading and done updates take part in speed sampling; every other status
        // returns here.
        if (downloadEntity.getStatus() != DownloadStatus.downloading && downloadEntity.getStatus() != DownloadStatus.done) {
            return;
        }
        Long lastProgress = null;
        if (loadEntity != null) {
            value = loadEntity.getDownloadSpeedTime();
        }
        else {
            value = null;
        }
        if (loadEntity != null) {
            lastProgress = loadEntity.getDownloadSpeedSize();
        }
        // Sampling needs a non-zero live speed and a previous point (time and progress). Without
        // them, the else branch only records the current time and progress as a new baseline.
        if (downloadEntity.getSpeed() != 0L && value != null && lastProgress != null) {
            final long n = System.currentTimeMillis() - value;
            // sample the average speed since the last recorded point, at most every 5 seconds
            if (n > 5000L) {
                // Integer division gives progress units per millisecond. For example, 10,485,760
                // more progress over 5,242 ms yields 2000.
                final long n2 = (downloadEntity.getProgress() - lastProgress) / n;
                final List<Long> list = DownloadDebugReporter.speedRecords.get(downloadEntity.getUrl());
                // The first sample for a URL only creates the list. It is never reported at once,
                // even if the download is already done.
                if (list == null) {
                    final HashMap<String, List<Long>> speedRecords = DownloadDebugReporter.speedRecords;
                    final String url4 = downloadEntity.getUrl();
                    speedRecords.put(url4, CollectionsKt.mutableListOf(n2));
                }
                else {
                    list.add(n2);
                    // A batch is sent when six samples have gathered, or early on completion. A
                    // finished download drops its list entirely; an ongoing one reuses the emptied
                    // list for the next batch.
                    if (list.size() >= 6 || downloadEntity.getStatus() == DownloadStatus.done) {
                        DownloadDebugReporter.INSTANCE.reportSpeed(downloadEntity, list);
                        if (downloadEntity.getStatus() == DownloadStatus.done) {
                            DownloadDebugReporter.speedRecords.remove(downloadEntity.getUrl());
                        }
                        else {
                            list.clear();
                        }
                    }
                }
                // The baseline moves only when a sample is taken. Updates less than 5 seconds
                // apart therefore measure against the same older point instead of resetting it.
                final long currentTimeMillis = System.currentTimeMillis();
                final long progress = downloadEntity.getProgress();
                final String url3 = downloadEntity.getUrl();
                DownloadDataSimpleHelper.updateEntity$default(instance, url3, null, currentTimeMillis, progress, 2, null);
            }
        }
        else {
            // With zero speed or no previous point, the current time and progress become the
            // baseline, so the next sample measures from here.
            final long currentTimeMillis2 = System.currentTimeMillis();
            final long progress2 = downloadEntity.getProgress();
            final String url5 = downloadEntity.getUrl();
            DownloadDataSimpleHelper.updateEntity$default(instance, url5, null, currentTimeMillis2, progress2, 2, null);
        }
    }

    /**
     * Kotlin default-argument bridge. Bit 0x2 of the mask marks the event name as omitted, which
     * makes reportDownloadEvent derive it from the status.
     */
    public static /* synthetic */ void reportDownloadEvent$default(final DownloadDebugReporter reporter, final DownloadEntity downloadEntity, String s, final int n, final Object o) {
        if ((n & 0x2) != 0x0) {
            s = null;
        }
        reporter.reportDownloadEvent(downloadEntity, s);
    }

    /**
     * Builds the reported file name. If a download_id meta value exists, it is joined with the
     * path's extension; otherwise the last path segment is used. For example, "/sdcard/d/game.apk"
     * becomes "abc.apk" with id "abc" and "game.apk" without one.
     */
    public final String getFileName(final DownloadEntity downloadEntity) {
        String s = ExtensionsKt.getMetaValue(downloadEntity, "download_id");
        if (!TextUtils.isEmpty((CharSequence)s)) {
            final StringBuilder sb = new StringBuilder();
            sb.append(s);
            String s2 = downloadEntity.getPath();
            final String path = downloadEntity.getPath();
            // The substring starts at the last dot, so the extension keeps its leading dot.
            s2 = s2.substring(StringsKt.lastIndexOf(path, ".", StringsKt.getLastIndex(path), false));
            sb.append(s2);
            s = sb.toString();
        }
        else {
            String s3 = downloadEntity.getPath();
            final String path2 = downloadEntity.getPath();
            // With no "/" in the path, lastIndexOf gives -1 and the +1 makes it 0, so the whole
            // path is used as the name.
            s3 = s3.substring(StringsKt.lastIndexOf(path2, "/", StringsKt.getLastIndex(path2), false) + 1);
            s = s3;
        }
        return s;
    }

    /**
     * Device and app fields shared by every event under the "meta" key. A new object is built on
     * each call, so the network type reflects the moment of reporting.
     */
    public final JSONObject getMetaInfo() throws JSONException {
        final Application asApplication = HaloApp.getInstance().asApplication();
        final Meta meta = DeviceInfo.getMeta();
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("dia", (Object)DeviceInfo.getDia());
        jsonObject.put("android_sdk", (Object)meta.getAndroid_sdk());
        jsonObject.put("android_version", (Object)meta.getAndroid_version());
        jsonObject.put("appVersion", (Object)meta.getAppVersion());
        jsonObject.put("channel", (Object)meta.getChannel());
        jsonObject.put("gid", (Object)meta.getGid());
        jsonObject.put("oaid", (Object)meta.getOaid());
        jsonObject.put("rom", (Object)meta.getRom());
        jsonObject.put("manufacturer", (Object)meta.getManufacturer());
        jsonObject.put("model", (Object)meta.getModel());
        jsonObject.put("network", (Object)NetworkUtils3.getNetworkType(asApplication));
        jsonObject.put("os", (Object)meta.getOs());
        jsonObject.put("userId", (Object)meta.getUserId());
        return jsonObject;
    }

    /**
     * Sends one speed batch. The list holds the samples gathered by trackDownload, and is_finished
     * tells a completion flush from a regular batch of six.
     */
    public final void reportSpeed(final DownloadEntity downloadEntity, final List<Long> list) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event", (Object)"\u4e0b\u8f7d\u8fdb\u5ea6");
            jsonObject.put("msg", (Object)"");
            jsonObject.put("meta", (Object)this.getMetaInfo());
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000L);
            final JSONObject jsonObject2 = new JSONObject();
            // The thread count is parsed before the payload is filled. A non-numeric value throws
            // inside the try; the exception is printed and the partly built object is still
            // submitted.
            final String s = (String) downloadEntity.getMeta().get("download_thread_size");
            Integer value;
            if (s != null) {
                value = Integer.parseInt(s);
            }
            else {
                value = null;
            }
            final String s2 = (String) downloadEntity.getMeta().get("download_host_key");
            String s3 = s2;
            // Each missing host, path or redirect-list meta value is sent as the string "unknown"
            // rather than being left out, so every payload carries all three keys.
            if (s2 == null) {
                s3 = "unknown";
            }
            jsonObject2.put("host", (Object)s3);
            final String s4 = (String) downloadEntity.getMeta().get("download_path_key");
            String s5 = s4;
            if (s4 == null) {
                s5 = "unknown";
            }
            jsonObject2.put("path", (Object)s5);
            final String s6 = (String) downloadEntity.getMeta().get("redirected_host_list");
            String s7 = s6;
            if (s6 == null) {
                s7 = "unknown";
            }
            jsonObject2.put("redirected_host_list", (Object)s7);
            jsonObject2.put("game_id", (Object)downloadEntity.getGameId());
            jsonObject2.put("gameName", (Object)downloadEntity.getName());
            jsonObject2.put("platform", (Object)downloadEntity.getPlatform());
            jsonObject2.put("package", (Object)downloadEntity.getPackageName());
            jsonObject2.put("certification", (Object)RealNameHelper.INSTANCE.getSessionCode());
            jsonObject2.put("filename", (Object)this.getFileName(downloadEntity));
            // The samples are copied into the JSONArray here. trackDownload's clear or remove
            // right after this call therefore does not empty the sent array.
            jsonObject2.put("speed_progress", (Object)new JSONArray(list));
            jsonObject2.put("is_finished", (Object)(downloadEntity.getStatus() == DownloadStatus.done));
            // Whole megabytes by two integer divisions; for example, progress 52,428,800 gives 50,
            // and anything under 1,048,576 gives 0.
            jsonObject2.put("completed_size", downloadEntity.getProgress() / 1024L / 1024L);
            if (value != null) {
                jsonObject2.put("parallel", (int)value);
            }
            // task_num is the number of URLs NDataChanger currently tracks, read at the moment of
            // reporting.
            jsonObject2.put("task_num", NDataChanger.INSTANCE.getUrls().size());
            jsonObject.put("payload", (Object)jsonObject2);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Submission sits outside the try, so an event is sent even when building it failed
        // partway.
        DalrerexUploader.submitJsonObject(jsonObject, "download_debug", false);
    }

    /**
     * Walks all tasks, keeping a snapshot per downloading URL and queuing a delta payload for each
     * one seen before. Passing true also sends whatever is queued. JSONException can escape from
     * the loop, since only the flush part is wrapped in try.
     */
    public final void reportProgressBatch(final boolean b) throws JSONException {
        for (final DownloadEntity downloadEntity : DownloadManager.getManager().getAllTasks()) {
            final DownloadEntity downloadEntity3 = downloadEntity;
            // A task that is not downloading, or whose URL NDataChanger does not list, loses its
            // snapshot. If it resumes later, it starts over from a fresh first snapshot.
            if (downloadEntity3.getStatus() != DownloadStatus.downloading || !NDataChanger.INSTANCE.getUrls().contains(downloadEntity3.getUrl())) {
                DownloadDebugReporter.progressObjects.remove(downloadEntity3.getUrl());
            }
            else {
                final JSONObject jsonObject = DownloadDebugReporter.progressObjects.get(downloadEntity3.getUrl());
                // On the first sight of a URL, only a snapshot is stored. A delta needs two
                // readings, so nothing is queued yet.
                if (jsonObject == null) {
                    final JSONObject jsonObject2 = new JSONObject();
                    final String s = (String) downloadEntity3.getMeta().get("download_host_key");
                    String s2 = s;
                    if (s == null) {
                        s2 = "unknown";
                    }
                    jsonObject2.put("host", (Object)s2);
                    final String s3 = (String) downloadEntity3.getMeta().get("download_path_key");
                    String s4 = s3;
                    if (s3 == null) {
                        s4 = "unknown";
                    }
                    jsonObject2.put("path", (Object)s4);
                    final String s5 = (String) downloadEntity3.getMeta().get("redirected_host_list");
                    String s6 = s5;
                    if (s5 == null) {
                        s6 = "unknown";
                    }
                    jsonObject2.put("redirected_host_list", (Object)s6);
                    jsonObject2.put("game_id", (Object)downloadEntity3.getGameId());
                    jsonObject2.put("platform", (Object)downloadEntity3.getPlatform());
                    jsonObject2.put("package", (Object)downloadEntity3.getPackageName());
                    jsonObject2.put("certification", (Object)RealNameHelper.INSTANCE.getSessionCode());
                    jsonObject2.put("filename", (Object)this.getFileName(downloadEntity3));
                    jsonObject2.put("download_type", (Object)(ExtensionsKt.isSmoothGame(downloadEntity3) ? "\u7545\u73a9\u4e0b\u8f7d" : "\u672c\u5730\u4e0b\u8f7d"));
                    jsonObject2.put("total_size", downloadEntity3.getSize() / 1024L / 1024L);
                    // Progress is kept in kilobytes here, while total_size uses megabytes.
                    jsonObject2.put("current_progress_size", downloadEntity3.getProgress() / 1024L);
                    final HashMap<String, JSONObject> progressObjects = DownloadDebugReporter.progressObjects;
                    final String url = downloadEntity3.getUrl();
                    progressObjects.put(url, jsonObject2);
                }
                else {
                    // The kilobyte progress from the previous call, read before it is overwritten
                    // below.
                    final long long1 = jsonObject.getLong("current_progress_size");
                    final String s7 = (String) downloadEntity3.getMeta().get("download_host_key");
                    String s8 = s7;
                    if (s7 == null) {
                        s8 = "unknown";
                    }
                    jsonObject.put("host", (Object)s8);
                    final String s9 = (String) downloadEntity3.getMeta().get("download_path_key");
                    String s10 = s9;
                    if (s9 == null) {
                        s10 = "unknown";
                    }
                    jsonObject.put("path", (Object)s10);
                    final String s11 = (String) downloadEntity3.getMeta().get("redirected_host_list");
                    String s12 = s11;
                    if (s11 == null) {
                        s12 = "unknown";
                    }
                    jsonObject.put("redirected_host_list", (Object)s12);
                    jsonObject.put("total_size", downloadEntity3.getSize() / 1024L / 1024L);
                    // The delta is in kilobytes since the last call. For example, a stored 2048
                    // and a current progress of 3,145,728 (3072 KB) give progress_size 1024.
                    jsonObject.put("progress_size", downloadEntity3.getProgress() / 1024L - long1);
                    jsonObject.put("current_progress_size", downloadEntity3.getProgress() / 1024L);
                    final List<JSONObject> progressPayloads = DownloadDebugReporter.progressPayloads;
                    // The string round-trip makes an independent copy. Later updates to the stored
                    // snapshot therefore do not change payloads already queued.
                    final JSONObject jsonObject3 = new JSONObject(jsonObject.toString());
                    // current_progress_size is bookkeeping for the next delta and is stripped from
                    // the queued copy.
                    jsonObject3.remove("current_progress_size");
                    progressPayloads.add(jsonObject3);
                }
            }
        }
        // An empty queue sends nothing even when a flush is asked for. With false, payloads keep
        // piling up for a later flush.
        if (b && !DownloadDebugReporter.progressPayloads.isEmpty()) {
            final JSONObject jsonObject4 = new JSONObject();
            try {
                jsonObject4.put("event", (Object)"progress");
                jsonObject4.put("meta", (Object)this.getMetaInfo());
                jsonObject4.put("timestamp", System.currentTimeMillis() / 1000L);
                final JSONArray jsonArray = new JSONArray();
                final Iterator<JSONObject> iterator2 = DownloadDebugReporter.progressPayloads.iterator();
                while (iterator2.hasNext()) {
                    jsonArray.put((Object)iterator2.next());
                }
                jsonObject4.put("payloads", (Object)jsonArray);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            // The queue is cleared even if building the event threw, so those payloads are dropped
            // rather than retried.
            DownloadDebugReporter.progressPayloads.clear();
            DalrerexUploader.submitJsonObject(jsonObject4, "download_debug", false);
        }
    }

    /**
     * Reports the startup time trackDownload read from the helper snapshot, together with the same
     * identification fields as the other events.
     */
    public final void reportStartup(final DownloadEntity downloadEntity, final long launchMs) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event", (Object)"\u4e0b\u8f7d\u7ebf\u7a0b\u542f\u52a8");
            final String s = (String) downloadEntity.getMeta().get("download_startup_status_key");
            // The stored status name is turned back into an enum. An unknown name makes valueOf
            // throw, which the catch absorbs, and the event is still submitted without the
            // remaining fields.
            if (s != null) {
                jsonObject.put("msg", (Object)getStatusDescription(downloadEntity, DownloadStatus.valueOf(s)));
            }
            jsonObject.put("meta", (Object)this.getMetaInfo());
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000L);
            final JSONObject jsonObject2 = new JSONObject();
            final String s2 = (String) downloadEntity.getMeta().get("download_thread_size");
            Integer value;
            if (s2 != null) {
                value = Integer.parseInt(s2);
            }
            else {
                value = null;
            }
            final String s3 = (String) downloadEntity.getMeta().get("download_host_key");
            String s4 = s3;
            if (s3 == null) {
                s4 = "unknown";
            }
            jsonObject2.put("host", (Object)s4);
            final String s5 = (String) downloadEntity.getMeta().get("download_path_key");
            String s6 = s5;
            if (s5 == null) {
                s6 = "unknown";
            }
            jsonObject2.put("path", (Object)s6);
            final String s7 = (String) downloadEntity.getMeta().get("redirected_host_list");
            String s8 = s7;
            if (s7 == null) {
                s8 = "unknown";
            }
            jsonObject2.put("redirected_host_list", (Object)s8);
            jsonObject2.put("game_id", (Object)downloadEntity.getGameId());
            jsonObject2.put("gameName", (Object)downloadEntity.getName());
            jsonObject2.put("platform", (Object)downloadEntity.getPlatform());
            jsonObject2.put("package", (Object)downloadEntity.getPackageName());
            jsonObject2.put("certification", (Object)RealNameHelper.INSTANCE.getSessionCode());
            jsonObject2.put("filename", (Object)this.getFileName(downloadEntity));
            jsonObject2.put("launch_ms", launchMs);
            jsonObject2.put("task_num", NDataChanger.INSTANCE.getUrls().size());
            if (value != null) {
                jsonObject2.put("parallel", (int)value);
            }
            jsonObject.put("payload", (Object)jsonObject2);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        DalrerexUploader.submitJsonObject(jsonObject, "download_debug", false);
    }

    /**
     * Sends a lifecycle event. The event name is the given string or, if that is null, the status
     * label. Along with the common fields it adds average speed on completion or task count
     * otherwise, a first-start flag for resumes, and it clears the helper flag on add and resume.
     */
    public final void reportDownloadEvent(@NotNull final DownloadEntity downloadEntity, @Nullable final String s) {
        Integer value = null;
        final JSONObject jsonObject = new JSONObject();
        try {
            String statusDescription;
            if ((statusDescription = s) == null) {
                statusDescription = getStatusDescription$default(downloadEntity, null, 2, null);
            }
            jsonObject.put("event", (Object)statusDescription);
            jsonObject.put("msg", (Object)downloadEntity.getError());
            jsonObject.put("status", downloadEntity.getStatus().name());
            jsonObject.put("meta", (Object)this.getMetaInfo());
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000L);
            final JSONObject jsonObject2 = new JSONObject();
            final String s2 = (String) downloadEntity.getMeta().get("download_thread_size");
            if (s2 != null) {
                value = Integer.parseInt(s2);
            }
            // The total size is computed once in megabytes; for example, 104,857,600 gives 100.
            final long n = downloadEntity.getSize() / 1024L / 1024L;
            final String s3 = (String) downloadEntity.getMeta().get("download_host_key");
            String s4 = s3;
            if (s3 == null) {
                s4 = "unknown";
            }
            jsonObject2.put("host", (Object)s4);
            final String s5 = (String) downloadEntity.getMeta().get("download_path_key");
            String s6 = s5;
            if (s5 == null) {
                s6 = "unknown";
            }
            jsonObject2.put("path", (Object)s6);
            final String s7 = (String) downloadEntity.getMeta().get("redirected_host_list");
            String s8 = s7;
            if (s7 == null) {
                s8 = "unknown";
            }
            jsonObject2.put("redirected_host_list", (Object)s8);
            jsonObject2.put("game_id", (Object)downloadEntity.getGameId());
            jsonObject2.put("gameName", (Object)downloadEntity.getName());
            jsonObject2.put("platform", (Object)downloadEntity.getPlatform());
            jsonObject2.put("package", (Object)downloadEntity.getPackageName());
            jsonObject2.put("certification", (Object)RealNameHelper.INSTANCE.getSessionCode());
            jsonObject2.put("filename", (Object)this.getFileName(downloadEntity));
            jsonObject2.put("total_size", n);
            jsonObject2.put("download_type", (Object)(ExtensionsKt.isSmoothGame(downloadEntity) ? "\u7545\u73a9\u4e0b\u8f7d" : "\u672c\u5730\u4e0b\u8f7d"));
            if (value != null) {
                jsonObject2.put("parallel", (int)value);
            }
            // The test compares text, not status, so a caller-supplied name equal to the
            // completion label also takes this branch.
            if (Intrinsics.areEqual(statusDescription, "\u4e0b\u8f7d\u5b8c\u6210")) {
                final String s9 = (String) downloadEntity.getMeta().get("key_download_elapsed_time");
                if (s9 != null) {
                    final long long1 = Long.parseLong(s9);
                    long n2;
                    // A recorded elapsed time of 0 is replaced with 1000, which keeps the division
                    // below from failing on zero.
                    if (long1 == 0L) {
                        n2 = 1000L;
                    }
                    else {
                        n2 = long1;
                    }
                    // Size divided by elapsed time; for example, 104,857,600 over 20,000 gives
                    // 5242. The elapsed value comes from meta as a decimal string.
                    jsonObject2.put("speed", downloadEntity.getSize() / n2);
                }
            }
            else {
                // task_num is only sent when the event is not the completion label; completion
                // events carry speed instead.
                jsonObject2.put("task_num", NDataChanger.INSTANCE.getUrls().size());
            }
            jsonObject2.put("completed_size", downloadEntity.getProgress() / 1024L / 1024L);
            // is_first_start is present only for resume events and is true only when the helper
            // snapshot's flag is exactly TRUE.
            if (downloadEntity.getStatus() == DownloadStatus.resume) {
                final DownloadDataSimpleEntity loadEntity = DownloadDataSimpleHelper.INSTANCE.loadEntity(downloadEntity.getUrl());
                if (loadEntity != null && Intrinsics.areEqual(loadEntity.isFirstTimeDownload(), Boolean.TRUE)) {
                    jsonObject2.put("is_first_start", true);
                }
                else {
                    jsonObject2.put("is_first_start", false);
                }
            }
            // The flag is read above before it is cleared here, so a resume event reports the
            // state from before this event.
            if (downloadEntity.getStatus() == DownloadStatus.resume || downloadEntity.getStatus() == DownloadStatus.add) {
                final DownloadDataSimpleHelper instance = DownloadDataSimpleHelper.INSTANCE;
                final String url = downloadEntity.getUrl();
                instance.updateFlag(url, false);
            }
            jsonObject.put("payload", (Object)jsonObject2);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        DalrerexUploader.submitJsonObject(jsonObject, "download_debug", false);
    }

    /**
     * Sends a redirect event with the startup status label, if one is stored, and the download's
     * identification fields; unlike the other events it has no size, speed or parallel fields.
     */
    public final void reportRedirect(@NotNull final DownloadEntity downloadEntity) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event", (Object)"download_redirect");
            final String s = (String) downloadEntity.getMeta().get("download_startup_status_key");
            if (s != null) {
                jsonObject.put("msg", (Object)getStatusDescription(downloadEntity, DownloadStatus.valueOf(s)));
            }
            jsonObject.put("meta", (Object)this.getMetaInfo());
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000L);
            final JSONObject jsonObject2 = new JSONObject();
            final String s2 = (String) downloadEntity.getMeta().get("download_host_key");
            String s3 = s2;
            if (s2 == null) {
                s3 = "unknown";
            }
            jsonObject2.put("host", (Object)s3);
            final String s4 = (String) downloadEntity.getMeta().get("download_path_key");
            String s5 = s4;
            if (s4 == null) {
                s5 = "unknown";
            }
            jsonObject2.put("path", (Object)s5);
            final String s6 = (String) downloadEntity.getMeta().get("redirected_host_list");
            String s7 = s6;
            if (s6 == null) {
                s7 = "unknown";
            }
            jsonObject2.put("redirected_host_list", (Object)s7);
            jsonObject2.put("game_id", (Object)downloadEntity.getGameId());
            jsonObject2.put("gameName", (Object)downloadEntity.getName());
            jsonObject2.put("platform", (Object)downloadEntity.getPlatform());
            jsonObject2.put("package", (Object)downloadEntity.getPackageName());
            jsonObject2.put("certification", (Object)RealNameHelper.INSTANCE.getSessionCode());
            jsonObject2.put("filename", (Object)this.getFileName(downloadEntity));
            jsonObject2.put("download_type", (Object)(ExtensionsKt.isSmoothGame(downloadEntity) ? "\u7545\u73a9\u4e0b\u8f7d" : "\u672c\u5730\u4e0b\u8f7d"));
            jsonObject2.put("task_num", NDataChanger.INSTANCE.getUrls().size());
            jsonObject.put("payload", (Object)jsonObject2);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        DalrerexUploader.submitJsonObject(jsonObject, "download_debug", false);
    }

    static {
        // Static initialisation. The constants and the three shared collections exist before
        // INSTANCE or any static method is used.
        TAG = "DownloadDataHelper";
        KEY_RESUME_WAY = "download_resume_way";
        VALUE_RESUME_MANUAL = "manual";
        VALUE_RESUME_AUTO = "auto";
        KEY_CANCEL_WAY = "download_cancel_way";
        VALUE_CANCEL_MANUAL = "manual";
        VALUE_CANCEL_AUTO = "auto";
        KEY_THREAD_SIZE = "download_thread_size";
        INSTANCE = new DownloadDebugReporter();
        // These collections live for the whole process. Entries leave them only through the
        // removals and clears in trackDownload and reportProgressBatch.
        speedRecords = new HashMap<String, List<Long>>();
        progressPayloads = new ArrayList<JSONObject>();
        progressObjects = new HashMap<String, JSONObject>();
    }
}
