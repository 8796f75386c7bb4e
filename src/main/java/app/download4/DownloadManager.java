package app.download4;

import app.analytics.DialogHelper;
import app.analytics.EventTracker;
import app.analytics.FirstOrUpdateType;
import app.analytics.HomePluggableHelper;
import app.analytics.InstallHelper;
import app.analytics.PackageUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.download.DownloadedGameCache;

import com.gh.common.history.HistoryHelper;
import com.gh.download.DownloadDataSimpleEntity;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.entity.HomePluggableFilterEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.CustomPageTrackData;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.LimitedRule;
import com.gh.gamecenter.feature.entity.PluginLocation;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.ndownload.NDownloadService;
import com.fenrovio.assistant.HaloApp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.meta.NullableReturn;

import app.tracking.ExtensionsKt;
import app.tracking.FileUtils;
import app.tracking.NetworkUtils2;
import app.tracking.NetworkUtils3;
import app.tracking.SensorsBridge;

import account.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import app.emulator.SimulatorGameManager;

import app.crash.GlobalActivityState;

import app.data.GameInstallCache;

import com.gh.common.exposure.ExposureUtils;

import app.packagefilter.PackageRepository;

import app.utils.JsonUtils;
import app.utils.PageSwitchDataHelper;
import app.utils.SharedPrefsHelper;

import device.DeviceInfo;

import download.bridge.NDataChanger;
import download.bridge.NDownloadBridge;

import org.greenrobot.eventbus.EventBus;

import com.va.host.download.DownloadConfig;
import com.gh.download.DownloadEntity;
import com.gh.download.DataWatcher;
import downloader.DownloadListener2;
import com.gh.download.DownloadStatus;
import com.gh.download.DownloadDao;

import gamehelper.AnalyticsHelper;

import core.AppExecutors;
import core.NamedThreadFactory;

public class DownloadManager implements DownloadListener2 {
    public static final String UPDATE_READ_KEY = "update_is_read";
    public static final String DOWNLOADING_READ_KEY = "downloading_is_read";
    public static final String DOWNLOADED_READ_KEY = "downloaded_is_read";
    /**
     * A single worker thread, so read-mark updates, cancels, list posts and the sync run in
     * submission order and never overlap.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("GH_DOWNLOAD_MANAGER_THREAD"));
    public final Context context = HaloApp.getInstance().getApplicationContext();
    public final DownloadDao store = DownloadDao.getInstance(context);
    public final DownloadedGameCache tracker = new DownloadedGameCache();
    public final MutableLiveData<List<DownloadEntity>> gameListLive = new MutableLiveData<>();
    public final Set<String> updateReadIds = SharedPrefsHelper.getStringSet2(UPDATE_READ_KEY);
    public final ArrayMap<String, Long> lastTouchTimes = new ArrayMap<>();
    public final ArrayMap<String, LinkedBlockingQueue<String>> queueByUrl = new ArrayMap<>();
    public final Map<String /*name*/, ConcurrentHashMap<String /*platform*/, DownloadEntity>> downloadsByName = new ConcurrentHashMap<>();
    public final ArrayMap<String, DownloadStatus> statusByUrl = new ArrayMap<>();
    public final ConcurrentHashMap<String, DownloadEntity> unfinishedByUrl = new ConcurrentHashMap<>();
    public final ArrayList<DownloadEntity> pendingList = new ArrayList<>();
    /**
     * Runs on the main looper. A resume or pause message acts only if the URL's last recorded
     * touch is at least 1000 ms old, so a later touch voids an earlier message. Example: touches
     * at t=0 and t=600; the message from t=0 fires at t=1000, sees only 400 ms and does nothing,
     * and the one from t=600 acts at t=1600.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String url = (String) msg.obj;

            switch (msg.what) {
                case 0x123:
                case 0x1234:
                    if (lastTouchTimes.get(url) != null &&
                            System.currentTimeMillis() - lastTouchTimes.get(url) >= 1000) {
                        DownloadEntity task = getTaskByUrl(url);
                        if (task != null) {
                            // 0x1234 resumes with safeToResume true, which records the resume way
                            // as "auto"; 0x123 records "manual".
                            resumeTask(task, msg.what == 0x1234);
                        }
                    }
                    break;
                case 0x124:
                    if (lastTouchTimes.get(url) != null &&
                            System.currentTimeMillis() - lastTouchTimes.get(url) >= 1000) {
                        pauseTask(url);
                    }
                    break;
                case 0x125:
                    LinkedBlockingQueue<String> q = queueByUrl.get(url);
                    // While more than one item is queued, moves the head to the tail and
                    // reschedules itself every 3000 ms. With one item or none the cycle stops.
                    // Example: [a, b, c] becomes [b, c, a] after 3 s.
                    if (q.size() > 1) {
                        q.offer(q.poll());
                        Message message = Message.obtain();
                        message.obj = url;
                        message.what = 0x125;
                        sendMessageDelayed(message, 3000);
                    }
                    break;
                default:
            }
        }
    };

    /**
     * Seeds the status cache from the store. Every stored task that is not done counts as
     * unfinished, which keeps stopDownloadService from stopping the foreground service until those
     * tasks report in.
     */
    public DownloadManager() {
        initDownloadHeaders();
        List<DownloadEntity> entities = getAllTasks();
        for (DownloadEntity entity : entities) {
            statusByUrl.put(entity.getUrl(), entity.getStatus());
            if (!(DownloadStatus.done.equals(entity.getStatus()))) {
                unfinishedByUrl.put(entity.getUrl(), entity);
            }
        }
    }

    public static void startDownload(final Context context,
                                     final ApkEntity apk,
                                     final GameEntity gameEntity,
                                     final boolean isGameZone,
                                     final boolean isDualDownload,
                                     final String entrance,
                                     final String location,
                                     final boolean isAppoint,
                                     @Nullable final ExposureEvent exposureEvent) {
        ApkEntity virtualApk = apk;
        // The bound apk replaces the given one only inside the game zone and only when it is
        // present. Every later step, including URL, path and platform, uses the substituted apk.
        if (gameEntity.getBoundDspInfo().isBounded() && isGameZone) {
            ApkEntity boundApk = gameEntity.getBoundDspInfo().getBoundApk();
            if (boundApk != null) {
                virtualApk = boundApk;
            }
        }

        List<String> requiredPackages = gameEntity.getMutexPackage();
        // Shows the dialog at most once, for the first installed required package; the download
        // still goes ahead.
        if (requiredPackages != null && requiredPackages.size() > 0) {
            for (String p : requiredPackages) {
                if (GameInstallCache.isInstalled(p)) {
                    DialogHelper.showMutexDownloadDialog(context);
                    break;
                }
            }
        }
        // The download ID and local path come from the game name, not the game ID.
        String gameId = InstallHelper.createUniqueKey(gameEntity.getName());
        String category = gameEntity.getCategory();

        String path;
        //下载模拟器游戏
        if (SimulatorGameManager.isSimulatorGame(gameEntity)) {
            path = SimulatorGameManager.buildCheatPath(gameEntity.getSimulatorPath()) + "/" + gameEntity.getName() + "." + virtualApk.getFormatText();
            if (!TextUtils.isEmpty(gameEntity.getCheatUrl())) {
                // 作弊码保存路径
                String cheatPath = SimulatorGameManager.buildCheatPath(gameEntity.getSimulatorPath()) + "/cheat/" + virtualApk.getPackageNameText() + ".ini";
                // The cheat file is written on the manager's single worker thread, so it may
                // finish after the task has been added.
                getManager().executor.execute(() -> writeCheatFile(gameEntity, cheatPath));
            }
        } else {
            path = InstallHelper.getDownloadPath2(gameId, virtualApk.getFormatText());
        }

        File file = new File(path);
        // A leftover file is deleted only when the store has no record for this URL. A file that
        // belongs to a known task is kept so the download can continue from it.
        if (DownloadDao.getInstance(context).getEntityById(virtualApk.getUrlValue()) == null) {
            if (file.exists()) {
                file.delete();
            }
        }

        DownloadEntity entity = new DownloadEntity();
        entity.setUrl(virtualApk.getUrlValue());
        entity.setName(gameEntity.getName());
        entity.setPath(path);
        entity.setPluginDesc(gameEntity.getPluginDesc());
        entity.setETag(virtualApk.getEtagValue());
        entity.setIcon(gameEntity.getIconUrl());
        entity.setPlatform(virtualApk.getPlatformOrDefault());
        entity.setPackageName(virtualApk.getPackageNameText());
        entity.setGameId(gameEntity.getId());
        entity.setEntrance(entrance);
        entity.setLocation(location);
        entity.setFormat(virtualApk.getFormatText());
        entity.setVersionName(virtualApk.getVersionString());
        app.tracking.ExtensionsKt.setMetaValue(entity, "apk_md5", virtualApk.getMd5Value());
        app.tracking.ExtensionsKt.setMetaValue(entity, "download_id", gameId);
        app.tracking.ExtensionsKt.setMetaValue(entity, "raw_game_icon", gameEntity.getRawIcon());
        app.tracking.ExtensionsKt.setMetaValue(entity, "game_icon_subscript", gameEntity.getIconSubscript());
        app.tracking.ExtensionsKt.setMetaValue(entity, "isPlatformRecommend", virtualApk.getRecommendOrNull() != null ? "true" : "false");
        app.tracking.ExtensionsKt.setMetaValue(entity, "game_name", gameEntity.getName());
        app.tracking.ExtensionsKt.setMetaValue(entity, "game_category_in_chinese", gameEntity.getCategory());
        app.tracking.ExtensionsKt.setMetaValue(entity, "ad_icon_active", String.valueOf(gameEntity.isAdIconActive()));
        app.tracking.ExtensionsKt.setMetaValue(entity, "is_ad_data", String.valueOf(gameEntity.isAdData()));
        app.tracking.ExtensionsKt.setMetaValue(entity, "download_status_in_chinese", gameEntity.getDownloadStatusText());
        app.tracking.ExtensionsKt.setMetaValue(entity, "game_category_in_chinese", category == null ? "" : category);
        app.tracking.ExtensionsKt.setMetaValue(entity, "apk_size", virtualApk.getSizeValue());

        if (gameEntity.getIconFloat() != null) {
            app.tracking.ExtensionsKt.setMetaValue(entity, "game_icon_float_top", gameEntity.getIconFloat().getUpperLeftText());
            app.tracking.ExtensionsKt.setMetaValue(entity, "game_icon_float_top_color", gameEntity.getIconFloat().getUpperLeftColor());
            app.tracking.ExtensionsKt.setMetaValue(entity, "game_icon_float_bottom", gameEntity.getIconFloat().getBottomText());
        }
        if (gameEntity.hasModTag()) {
            app.tracking.ExtensionsKt.setMetaValue(entity, "extra_is_modded_game", "true");
        }
        if (SimulatorGameManager.isSimulatorGame(gameEntity)) {
            app.tracking.ExtensionsKt.setMetaValue(entity, "simulator_game", virtualApk.getFormatText());
            app.tracking.ExtensionsKt.setMetaValue(entity, "simulator", JsonUtils.toJson(gameEntity.getSimulator()));
        }
        if (isGameZone) {
            app.tracking.ExtensionsKt.setMetaValue(entity, "extra_download_type", "smooth_game");
            app.tracking.ExtensionsKt.setMetaValue(entity, "key_progress_callback_interval", "200");
            app.tracking.ExtensionsKt.setMetaValue(entity, "required_g_apps", gameEntity.getGAppsSwitch());
        }
        if (gameEntity.isDspAdGame()) {
            app.tracking.ExtensionsKt.setMetaValue(entity, "dsp_game", "true");
            app.tracking.ExtensionsKt.setMetaValue(entity, "search_key", gameEntity.getSearchKey());
            app.tracking.ExtensionsKt.setMetaValue(entity, "subject_name", gameEntity.getSubjectName());
            app.tracking.ExtensionsKt.setMetaValue(entity, "subject_id", gameEntity.getSubjectId());
            app.tracking.ExtensionsKt.setMetaValue(entity, "install_url", gameEntity.getInstallUrl());
            app.tracking.ExtensionsKt.setMetaValue(entity, "download_url", gameEntity.getDownloadUrl());
            app.tracking.ExtensionsKt.setMetaValue(entity, "dsp_ad_id", gameEntity.getDspAdId());
            app.tracking.ExtensionsKt.setMetaValue(entity, "dsp_location", gameEntity.getDspLocation());
            app.tracking.ExtensionsKt.setMetaValue(entity, "ad_space_id", gameEntity.getAdSpaceId());
            app.tracking.ExtensionsKt.setMetaValue(entity, "ad_space_name", gameEntity.getAdSpaceName());
            app.tracking.ExtensionsKt.setMetaValue(entity, "ad_format", gameEntity.getAdFormat());
            app.tracking.ExtensionsKt.setMetaValue(entity, "dsp_scene_id", gameEntity.getDspSceneId());
        }
        if (gameEntity.getBoundDspInfo().isBounded()) {
            app.tracking.ExtensionsKt.setMetaValue(entity, "install_url", gameEntity.getInstallUrl());
            app.tracking.ExtensionsKt.setMetaValue(entity, "download_url", gameEntity.getDownloadUrl());
            app.tracking.ExtensionsKt.setMetaValue(entity, "is_bounded_dsp_apk", "true");
            app.tracking.ExtensionsKt.setMetaValue(entity, "dsp_ad_id", gameEntity.getDspAdId());
        }
        if (gameEntity.hasAdSpace()) {
            app.tracking.ExtensionsKt.setMetaValue(entity, "ad_space_id", gameEntity.getAdSpaceId());
            app.tracking.ExtensionsKt.setMetaValue(entity, "ad_space_name", gameEntity.getAdSpaceName());
            app.tracking.ExtensionsKt.setMetaValue(entity, "ad_format", gameEntity.getAdFormat());
        }

        boolean isBackupApk = gameEntity.getLimitedRule() instanceof LimitedRule.BackupOnly;
        if (isBackupApk) {
            app.tracking.ExtensionsKt.setMetaValue(entity, "is_backup_apk", "true");
        }
        app.tracking.ExtensionsKt.setMetaValue(entity, "version_code", virtualApk.getVersionCodeValue() + "");
        app.tracking.ExtensionsKt.setMetaValue(entity, "update_time", virtualApk.getUpdateTimeValue() + "");
        app.tracking.ExtensionsKt.setMetaValue(entity, "bit", virtualApk.getBitText());

        if (isDualDownload) {
            if (isGameZone) {
                app.tracking.ExtensionsKt.setMetaValue(entity, "extra_download_type", "dual_download_vgame");
            } else {
                app.tracking.ExtensionsKt.setMetaValue(entity, "extra_download_type", "dual_download_local");
            }
        }

        HashMap<String, String> consumeData = PageSwitchDataHelper.consumeData();
        if (consumeData != null) {
            if (consumeData.containsKey("page_game_detail_recommend")) {
                app.tracking.ExtensionsKt.setMetaValue(entity, "page_game_detail_recommend", "true");
            }
        }

        // Counts the installed apks across all of the game's platforms, not only the one being
        // downloaded.
        int installed = 0;
        for (ApkEntity apkEntity : gameEntity.getApkList()) {
            if (GameInstallCache.isInstalled(apkEntity.getPackageNameText())) {
                installed++;
            }
        }
        entity.setInstalled(installed);

        // A standalone apk is marked pluggable and never marked as an update, even when an update
        // is available.
        if (PackageUtils.isStandaloneApk(virtualApk)) {
            entity.setPluggable(true);
        } else if (PackageUtils.isUpdateAvailable(virtualApk, gameEntity.getId())
                || PackageUtils.isDownloadedApkValid(virtualApk)) {
            entity.setUpdate(true);
        }

        entity.setPlugin(!TextUtils.isEmpty(virtualApk.getGhVersionValue()));
        ExposureUtils.DownloadType priorAdRecord = ExposureUtils.getDownloadType(virtualApk, gameEntity.getId());

        gameEntity.setRecommended(virtualApk.getRecommendOrNull() != null);
        ExposureEvent priorExposureEvent = ExposureUtils.buildDownloadEvent(gameEntity, virtualApk.getPlatformOrDefault(), exposureEvent, priorAdRecord);

        entity.setExposureTrace(JsonUtils.toJson(priorExposureEvent));
        app.tracking.ExtensionsKt.setMetaValue(entity, "ad_group_id", gameEntity.getAdGroupId());

        String profit = gameEntity.getProfit();

        // A null or empty profit becomes "无", and that value goes into the metadata and both
        // tracking events.
        if (profit == null || profit.isEmpty()) {
            profit = "无";
        }
        app.tracking.ExtensionsKt.setMetaValue(entity, "profit", profit);
        app.tracking.ExtensionsKt.setMetaValue(entity, "h5_activity_id", gameEntity.getH5ActivityId());
        app.tracking.ExtensionsKt.setMetaValue(entity, "task_id", gameEntity.getTaskId());
        ArrayList<String> tags = new ArrayList<>();
        for (TagStyleEntity it : gameEntity.getTagStyle()) {
            tags.add(it.getNameOrEmpty());
        }
        entity.setTags(tags);

        CustomPageTrackData trackData = gameEntity.getCustomPageTrackData();
        if (trackData != null) {
            entity.setCustomPageTrackData(JsonUtils.toJson(trackData));
        }
        if (gameEntity.isReserveOnlineReminder()) {
            app.tracking.ExtensionsKt.setMetaValue(entity, "is_reserve_online_reminder", "is_reserve_online_reminder");
        }

        // Appointments go through subscribeTask and are not recorded in history.
        if (isAppoint) {
            getManager().subscribeTask(entity);
        } else {
            HistoryHelper.insertGameEntity(gameEntity);
            getManager().addTaskLegacy(entity);
        }

        if (isGameZone) {
            // Flat key/value pairs. The track data params are appended, so they must also come in
            // pairs.
            String[] params = new String[]{
                    "game_name", gameEntity.getName(),
                    "game_id", gameEntity.getId(),
                    "game_type", gameEntity.getCategory(),
                    "game_schema_type", gameEntity.getGameSchemaType(),
                    "is_ad", TextUtils.isEmpty(gameEntity.getAdGroupId()) ? "false" : "true",
                    "ad_group_id", gameEntity.getAdGroupId(),
                    "profit", profit,
                    "platform", virtualApk.getPlatformOrDefault(),
                    "is_dsp", String.valueOf(gameEntity.getBoundDspInfo().isBounded())
            };
            List<String> paramsList = new ArrayList<>(Arrays.asList(params));
            if (trackData != null) {
                paramsList.addAll(Arrays.asList(trackData.getTrackParams()));
            }
            SensorsBridge.trackWithExposureSources(
                    "HaloFunGameDownloadClick",
                    priorExposureEvent.getSource(),
                    paramsList.toArray(new String[0])
            );
        }

        String successMethod = isGameZone ? "畅玩下载" : "本地下载";
        String messageId = HaloApp.getCache("push_message_id", false) instanceof String
                ? (String) HaloApp.getCache("push_message_id", false) : "";
        String linkId = HaloApp.getCache("push_link_entity", false) instanceof LinkEntity
                ? ((LinkEntity) HaloApp.getCache("push_link_entity", false)).getLink() : "";
        // Only a cached message ID string counts as coming from a push; a cached link alone leaves
        // this false.
        boolean isFromPush = !messageId.isEmpty();

        Object[] sensorParams = new Object[]{
                "game_id", gameEntity.getId(),
                "game_name", gameEntity.getName(),
                "game_type", gameEntity.getCategory(),
                "is_ad", TextUtils.isEmpty(gameEntity.getAdGroupId()) ? "false" : "true",
                "ad_group_id", gameEntity.getAdGroupId(),
                "game_label", String.join(",", tags),
                "game_schema_type", gameEntity.getGameSchemaType(),
                "page_name", GlobalActivityState.getTopPage().getPageName(),
                "page_id", GlobalActivityState.getTopPage().getPageId(),
                "page_business_id", GlobalActivityState.getTopPage().getPageBusinessId(),
                "last_page_name", GlobalActivityState.getPreviousPage().getPageName(),
                "last_page_id", GlobalActivityState.getPreviousPage().getPageId(),
                "last_page_business_id", GlobalActivityState.getPreviousPage().getPageBusinessId(),
                "download_status", gameEntity.getDownloadStatusText(),
                "download_type", successMethod,
                "is_from_push_notifications", isFromPush,
                "message_id", messageId,
                "link_id", linkId,
                "profit", profit,
                "platform", virtualApk.getPlatformOrDefault(),
                "is_dsp", gameEntity.getBoundDspInfo().isBounded(),
                "source_link", isBackupApk ? "非合作方" : "APK包",
        };
        List<Object> sensorParamsList = new ArrayList<>(Arrays.asList(sensorParams));
        if (trackData != null) {
            sensorParamsList.addAll(Arrays.asList(trackData.getTrackParams()));
        }

        if(!gameEntity.isDspAdGame()) {
            SensorsBridge.trackWithExposureSources(
                    "DownloadProcessBegin",
                    priorExposureEvent.getSource(),
                    sensorParamsList.toArray(new Object[0])
            );
        } else {
            // DSP downloads send their own event with the ad fields appended, in place of
            // DownloadProcessBegin rather than alongside it.
            String searchKey = gameEntity.getSearchKey();
            sensorParamsList.add("ad_id");
            sensorParamsList.add(gameEntity.getDspAdId());
            sensorParamsList.add("search_content");
            sensorParamsList.add(searchKey);
            sensorParamsList.add("location");
            sensorParamsList.add(gameEntity.getDspLocation());
            sensorParamsList.add("link_content_name");
            sensorParamsList.add(gameEntity.getSubjectName());
            sensorParamsList.add("link_content_id");
            sensorParamsList.add(gameEntity.getSubjectId());
            sensorParamsList.add("ad_space_id");
            sensorParamsList.add(gameEntity.getAdSpaceId());
            sensorParamsList.add("ad_space_name");
            sensorParamsList.add(gameEntity.getAdSpaceName());
            sensorParamsList.add("ad_format");
            sensorParamsList.add(gameEntity.getAdFormat());
            sensorParamsList.add("scene_id");
            sensorParamsList.add(gameEntity.getDspSceneId());
            SensorsBridge.trackWithExposureSources(
                    "DspAdDownloadBegin",
                    priorExposureEvent.getSource(),
                    sensorParamsList.toArray(new Object[0])
            );
        }
        // This also runs for appointments, so the cached status ends as downloading after
        // subscribeTask set it to subscribe.
        getManager().setStatus(entity.getUrl(), DownloadStatus.downloading);
        getManager().markDownloadingUnread();
        EventTracker.trackDownload(context, entity, "开始");
    }

    public static void startDownloadFirstApk(final Context context, final GameEntity gameEntity, final boolean isGameZone, final String entrance, final String location, final boolean isAppoint, @Nullable final ExposureEvent exposureEvent) {
        if (!gameEntity.getApkList().isEmpty()) {
            startDownload(context, gameEntity.getApkList().get(0), gameEntity, isGameZone, gameEntity.isDualDownload(), entrance, location, isAppoint, exposureEvent);
        }
    }

    /**
     * Replaces the shared header map as a whole. addTask and subscribeTask call this first, so
     * each new download picks up the current user ID and token.
     */
    public static void initDownloadHeaders() {
        String installType = SharedPrefsHelper.getString2("install_type");
        // overwrite is "true" only when the stored install type equals the UPDATE name; a missing
        // value gives "false".
        String overWriteAllOrNot = FirstOrUpdateType.UPDATE.name().equals(installType) ? "true" : "false";

        HashMap<String, String> headers = new HashMap<>();
        headers.put("version", "5.47.1");
        headers.put("channel", HaloApp.getInstance().getChannel());
        headers.put("device", HaloApp.getInstance().getPushId());
        headers.put("oaid", HaloApp.getInstance().getOaid());
        headers.put("user", UserSession.getInstance().getUserId());
        headers.put("jnfj", DeviceInfo.getJnfj());
        headers.put("token", UserSession.getInstance().getToken());
        headers.put("overwrite", overWriteAllOrNot);
        headers.put("install", installType);

        headers.put("androidid", DeviceInfo.getAndroidId());
        headers.put("androidsdkversion", String.valueOf(Build.VERSION.SDK_INT));

        DownloadConfig.headers = headers;
    }

    public static DownloadManager getManager() {
        return Holder.getInstance();
    }

    private void markCancelled(DownloadEntity entry) {
        entry.setStatus(DownloadStatus.cancel);
        removeTask(entry, false);
    }

    /**
     * Runs on the worker thread, and the file is deleted only when asked. With keep set, the entry
     * leaves the store and URL set without a listener update or delete event. Otherwise removal is
     * posted to the main thread, where listeners and onTaskDeleted are told.
     */
    private void cancelTask(String url, DownloadEntity entry, boolean delete, boolean auto, boolean keep) {
        NDownloadBridge.INSTANCE.cancelDownload(url);
        store.deleteEntity(url);
        store.update(entry, true);
        if (delete) {
            com.gh.common.util.FileUtils.deleteFile(entry.getPath());
        }
        if (auto) {
            entry.getMeta().put("download_cancel_way", "auto");
        } else {
            entry.getMeta().put("download_cancel_way", "manual");
        }
        rebuildNameIndex();
        entry.setUpdate(false);

        if (keep) {
            entry.setStatus(DownloadStatus.cancel);
            removeTask(entry, true);
        } else {
            DownloadManager that = this;
            AppExecutors.mainExecutor().postDelayed(() -> that.markCancelled(entry), 0L);
        }
    }

    public static void writeCheatFile(GameEntity gameEntity, String cheatPath) {
        FileUtils.downloadFile(gameEntity.getCheatUrl(), cheatPath);
    }

    /**
     * Tasks still downloading or waiting but missing from the URL set become subscriptions and are
     * handed back to it. Then failed, subscribed and paused tasks are retried. The service is
     * stopped afterwards only if no task is unfinished.
     */
    private void syncSubscribedTasks() {
        Set<String> urls = NDataChanger.INSTANCE.getUrls();
        for (DownloadEntity e : getAllTasks()) {
            if (!urls.contains(e.getUrl())) {
                if (e.getStatus().equals(DownloadStatus.downloading) || e.getStatus().equals(DownloadStatus.waiting)) {
                    e.setStatus(DownloadStatus.subscribe);
                    store.saveEntity(e);
                    NDataChanger.INSTANCE.enqueue(e);
                }
            }
        }
        startDownloadService();
        retryFailedTasks(true);
        stopDownloadService();
    }

    private void applyDownloadedRead() {
        boolean freshRead = false;
        for (DownloadEntity entity : getVisibleTasks()) {
            if (entity.getStatus() == DownloadStatus.done) {
                if (TextUtils.isEmpty((String) entity.getMeta().get(DOWNLOADED_READ_KEY))) {
                    entity.getMeta().put(DOWNLOADED_READ_KEY, DOWNLOADED_READ_KEY);
                    store.update(entity,  false);
                    if (!freshRead) {
                        freshRead = true;
                    }
                }
            }
        }

        if (freshRead) {
            EventBus.getDefault().post(new EBDownloadStatus("download", "", "", "", "", ""));
        }
    }

    /**
     * With read false, every visible unfinished task loses its mark, and listeners are told
     * whenever at least one such task exists.
     */
    private void applyDownloadingRead(boolean read) {
        boolean needNotify = false;
        for (DownloadEntity entity : getVisibleTasks()) {
            if (entity.getStatus() != DownloadStatus.done) {
                if (read) {
                    if (TextUtils.isEmpty((String) entity.getMeta().get(DOWNLOADING_READ_KEY))) {
                        entity.getMeta().put(DOWNLOADING_READ_KEY, DOWNLOADING_READ_KEY);
                        store.update(entity, false);
                        if (!needNotify) {
                            needNotify = true;
                        }
                    }
                } else {
                    entity.getMeta().put(DOWNLOADING_READ_KEY, "");
                    store.update(entity, false);
                    if (!needNotify) {
                        needNotify = true;
                    }
                }

            }
        }

        if (needNotify) {
            EventBus.getDefault().post(new EBDownloadStatus("download", "", "", "", "", ""));
        }
    }

    private void applyUpdateRead() {
        boolean freshRead = false;
        List<GameUpdateEntity> gameUpdateList = PackageRepository.INSTANCE.getGameUpdate();
        for (GameUpdateEntity e : gameUpdateList) {
            if (e == null) {
                continue;
            }

            // The key is the game ID followed directly by the package name, with no separator.
            // getUpdateHint, countUnreadUpdates and saveUpdateReadState build it the same way.
            String key = e.getId() + e.getPackageName();
            if (!updateReadIds.contains(key)) {
                updateReadIds.add(key);

                if (!freshRead) {
                    freshRead = true;
                }
            }
        }

        if (freshRead) {
            saveUpdateReadState();
            EventBus.getDefault().post(new EBDownloadStatus("download", "", "", "", "", ""));
        }
    }

    /**
     * postValue is needed because this runs on the worker thread; LiveData delivers only the last
     * value posted before the main thread handles it.
     */
    private void persistList() {
        gameListLive.postValue(getAllTasks());
    }

    /**
     * resetIfFileMissing runs first, so a task whose file is gone loses its store record and
     * cannot count as complete. A task already in the subscription set gets no new service action,
     * but its touch time and downloading status are still updated.
     */
    public void resumeTask(DownloadEntity entry, boolean safeToResume) {
        if (entry != null) {
            String url = entry.getUrl();
            resetIfFileMissing(url);

            if (isCompleted(url)) {
                entry.setStatus(DownloadStatus.done);
                store.saveEntity(entry);
                NDataChanger.INSTANCE.enqueue(entry);
            } else if (isInSubscribeSet(url)) {
                // 已经在订阅列表中
            } else {
                // The resume way goes on the stored record and on the given entry, so the entry
                // sent to the service carries it too.
                DownloadEntity temp = store.getEntityById(entry.getUrl());
                if (safeToResume) {
                    if (temp != null) {
                        temp.getMeta().put("download_resume_way", "auto");
                        store.saveEntity(temp);
                    }
                    entry.getMeta().put("download_resume_way", "auto");
                } else {
                    if (temp != null) {
                        temp.getMeta().put("download_resume_way", "manual");
                        store.saveEntity(temp);
                    }
                    entry.getMeta().put("download_resume_way", "manual");
                }
                dispatchAction(entry, DownloadStatus.resume);
            }
            recordTouch(url, System.currentTimeMillis());
            setStatus(url, DownloadStatus.downloading);
        }
    }

    public void flushPending() {
        // Only items whose force_real_name is exactly "false" are added; all others are dropped
        // when the list is cleared.
        for (DownloadEntity item : pendingList) {
            if ("false".equals(item.getMeta().get("force_real_name"))) {
                addTask(item, false);
            }
        }
        pendingList.clear();
    }

    public final ArrayList<DownloadEntity> filterUnfinished(List<DownloadEntity> src) {
        ArrayList<DownloadEntity> out = new ArrayList<>();
        if (src == null) {
            return out;
        }
        for (DownloadEntity entry : src) {
            if (entry.getStatus() != DownloadStatus.done) {
                out.add(entry);
            }
        }
        return out;
    }

    /**
     * The touch is recorded before posting, so the 0x1234 message fires 1000 ms after the latest
     * touch and passes the handler's age check unless another touch comes first.
     */
    public void scheduleCheck(String url) {
        recordTouch(url, System.currentTimeMillis());

        Message message = Message.obtain();
        message.what = 0x1234;
        message.obj = url;
        sendDelayed(message, 1000);
    }

    /**
     * Simulator-game tasks are visible only while unfinished. Other tasks are hidden for the four
     * listed download types, whatever their status.
     */
    public final ArrayList<DownloadEntity> filterVisibleTasks(List<DownloadEntity> src) {
        ArrayList<DownloadEntity> out = new ArrayList<>();
        if (src == null) {
            return out;
        }

        for (DownloadEntity entry : src) {
            if (app.tracking.ExtensionsKt.hasSimulatorGame(entry)) {
                if (entry.getStatus() != DownloadStatus.done) {
                    out.add(entry);
                }
            } else {
                String downloadType = com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(entry, "extra_download_type");
                if ("静默更新".equals(downloadType)
                        || "下载模拟器".equals(downloadType)
                        || "smooth_game".equals(downloadType)
                        || "dual_download_vgame".equals(downloadType)) {
                    continue;
                } else {
                    out.add(entry);
                }
            }
        }

        return out;
    }

    public void saveUpdateReadState() {
        List<GameUpdateEntity> gameUpdateList = PackageRepository.INSTANCE.getGameUpdate();
        // When the counts match, the in-memory set is saved as it is. Otherwise every current
        // update is saved as read and keys of updates no longer listed are dropped. Example: 3
        // updates and 5 stored keys save just the 3 current keys. The in-memory set is left
        // unchanged.
        if (gameUpdateList.size() == updateReadIds.size()) {
            SharedPrefsHelper.putStringSet2("update_is_read", updateReadIds);
            return;
        }

        Set<String> ids = new HashSet<>();
        for (GameUpdateEntity item : gameUpdateList) {
            ids.add(item.getId() + item.getPackageName());
        }

        SharedPrefsHelper.putStringSet2("update_is_read", ids);
    }

    @NonNull
    public List<DownloadEntity> getAllTasks() {
        List<DownloadEntity> all = store.getAllEntities();
        return all == null ? new ArrayList<>() : all;
    }

    public void sendDelayed(Message message, long delay) {
        handler.sendMessageDelayed(message, delay);
    }

    public List<DownloadEntity> getUnfinishedTasks() {
        return filterUnfinished(getAllTasks());
    }

    public void startDownloadService() {
        Intent intent = new Intent(context, NDownloadService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra("service_action", "start_foreground");
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public List<DownloadEntity> getVisibleTasks() {
        return filterVisibleTasks(getAllTasks());
    }

    /**
     * add and resume put the current network type on the stored record and on the entry. add and
     * subscribe set the flag only when none exists yet, so an existing flag is never overwritten.
     */
    public final void dispatchAction(DownloadEntity entry, DownloadStatus action) {
        if (action == DownloadStatus.add || action == DownloadStatus.resume) {
            String networkState = NetworkUtils3.getNetworkType(context);
            DownloadEntity prevEntry = store.getEntityById(entry.getUrl());
            if (prevEntry != null) {
                prevEntry.getMeta().put("network_status_key", networkState);
                store.saveEntity(prevEntry);
            }
            entry.getMeta().put("network_status_key", networkState);
        }

        if (action == DownloadStatus.add || action == DownloadStatus.subscribe) {
            DownloadDataSimpleEntity download = DownloadDataSimpleHelper.INSTANCE.loadEntity(entry.getUrl());
            if (download == null
                    || download.isFirstTimeDownload() == null) {
                DownloadDataSimpleHelper.INSTANCE.updateFlag(entry.getUrl(), true);
            }
        }

        Intent intent = buildActionIntent(entry, action);

        // From API 26 on, a service started with startForegroundService must enter the foreground
        // soon after it starts; the extra tells it to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra("service_action", "start_foreground");
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @NonNull
    public ArrayList<DownloadEntity> getPersistedTasks() {
        return store.getPersisted();
    }

    /**
     * Acts only when nothing is unfinished, and only on API 26 and up, where it asks the service
     * to leave the foreground; below that nothing is sent. Any exception from starting the service
     * is printed and swallowed.
     */
    public void stopDownloadService() {
        try {
            if (unfinishedByUrl.isEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent startIntent = new Intent(HaloApp.getInstance().asApplication(), NDownloadService.class);
                    startIntent.putExtra("service_action", "stop_foreground");

                    HaloApp.getInstance().asApplication().startService(startIntent);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only simulator-game tasks that are done are returned.
     */
    public List<DownloadEntity> getFinishedTasks() {
        List<DownloadEntity> tasks = getAllTasks();

        ArrayList<DownloadEntity> valid = new ArrayList<>();
        for (DownloadEntity item : tasks) {
            if (app.tracking.ExtensionsKt.hasSimulatorGame(item) && item.getStatus() == DownloadStatus.done) {
                valid.add(item);
            }
        }
        return valid;
    }

    public void subscribeTask(DownloadEntity entry) {
        initDownloadHeaders();

        if (entry != null) {
            String url = entry.getUrl();
            resetIfFileMissing(url);
            if (isCompleted(url)) {
                entry.setStatus(DownloadStatus.done);
                NDataChanger.INSTANCE.enqueue(entry);
            } else if (isInSubscribeSet(url)) {
            } else {
                dispatchAction(entry, DownloadStatus.subscribe);
            }

            recordTouch(url, System.currentTimeMillis());
            setStatus(url, DownloadStatus.subscribe);
        }
    }

    public ArrayList<DownloadEntity> getSmoothGames() {
        List<DownloadEntity> entities = getPersistedTasks();
        ArrayList<DownloadEntity> result = new ArrayList<>();
        for (DownloadEntity entity : entities) {
            if (("smooth_game".equals(com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(entity, "extra_download_type")))
                    || ("dual_download_vgame".equals(com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(entity, "extra_download_type")))) {
                result.add(entity);
            }
        }
        return result;
    }

    @Deprecated
    public void persistTask(DownloadEntity entry) {
        store.update(entry, false);
    }

    @NullableReturn
    @Nullable
    public DownloadEntity getTaskByPackage(String packageName) {
        if (store == null) return null;

        List<DownloadEntity> all = store.getAllEntities();
        if (all == null) return null;

        for (DownloadEntity entity : all) {
            if (packageName.equals(entity.getPackageName())) {
                return entity;
            }
        }

        return null;
    }

    @NullableReturn
    @Nullable
    public DownloadEntity getTaskByUrl(String url) {
        if (TextUtils.isEmpty(url)) return null;
        return store.getEntityById(url);
    }

    public LiveData<List<DownloadEntity>> getTasksLiveData() {
        return gameListLive;
    }

    @Nullable
    public DownloadEntity getTaskByEntity(GameEntity entity) {
        // Uses only the first apk's URL, and the game ID lookup takes precedence over it.
        if (entity == null || entity.getApkList().size() == 0) {
            return null;
        }
        return getTaskByIdOrUrl(entity.getApkList().get(0).getUrlValue(), entity.getId());
    }

    @Nullable
    public DownloadEntity getTaskByName(String name) {
        return store.getEntityById(name);
    }

    @Nullable
    public DownloadEntity getTaskByIdOrUrl(String url, String gameId) {
        DownloadEntity result = null;
        if (!TextUtils.isEmpty(gameId)) {
            result = store.findByGameId(gameId);
        }
        if (result == null && !TextUtils.isEmpty(url)) {
            result = store.getEntityById(url);
        }
        return result;
    }

    @Nullable
    public DownloadEntity getTaskById(String gameId) {
        if (TextUtils.isEmpty(gameId)) return null;
        return getTaskByPackage(gameId);
    }

    @Nullable
    public String getUpdateHint(List<GameUpdateEntity> gameUpdateEntities) {
        int loadingTotal = 0;
        boolean loadingTotalInRead = false;
        boolean loadedTotalInRead = false;
        List<DownloadEntity> allTasks = getVisibleTasks();
        for (DownloadEntity entity : allTasks) {
            if (DownloadStatus.done.equals(entity.getStatus())) {
                if (TextUtils.isEmpty((String) entity.getMeta().get(DOWNLOADED_READ_KEY))) {
                    loadedTotalInRead = true;
                }
            } else {
                if (!TextUtils.isEmpty((String) entity.getMeta().get(DOWNLOADING_READ_KEY))) {
                    loadingTotalInRead = true;
                }

                loadingTotal++;
            }
        }

        if (loadingTotal != 0 && !loadingTotalInRead) {
            return String.valueOf(loadingTotal);
        } else if (loadedTotalInRead) {
            return "";
        }

        if (gameUpdateEntities != null) {
            List<HomePluggableFilterEntity> filterEntities = HomePluggableHelper.getFilterEntities();
            for (GameUpdateEntity gameUpdateEntity : gameUpdateEntities) {
                if (gameUpdateEntity.isShowPlugin(PluginLocation.only_index)) {
                    if (!updateReadIds.contains(gameUpdateEntity.getId() + gameUpdateEntity.getPackageName())) {
                        // A null filter list filters nothing.
                        if (filterEntities != null) {
                            boolean isFilter = false;
                            for (HomePluggableFilterEntity filterEntity : filterEntities) {
                                if (filterEntity.getPkgName().equals(gameUpdateEntity.getPackageName())) {
                                    isFilter = true;
                                }
                            }
                            if (isFilter) {
                                continue;
                            }
                        }

                        return "";
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns a copy keyed by platform, or null when the name is not indexed.
     */
    public ArrayMap<String, DownloadEntity> getDownloadsByName(String name) {
        ConcurrentHashMap<String, DownloadEntity> downloadEntityConcurrentHashMap = downloadsByName.get(name);
        if (downloadEntityConcurrentHashMap == null) {
            return null;
        }
        ArrayMap<String, DownloadEntity> result = new ArrayMap<>();
        for (String k : downloadEntityConcurrentHashMap.keySet()) {
            result.put(k, downloadEntityConcurrentHashMap.get(k));
        }
        return result;
    }

    public final Intent buildActionIntent(DownloadEntity entry, DownloadStatus action) {
        Intent intent = new Intent(context, NDownloadService.class);
        intent.putExtra("key_download_entry", entry);
        intent.putExtra("key_download_action", action.name());
        return intent;
    }

    public LinkedBlockingQueue<String> getPendingQueue(String url) {
        return queueByUrl.get(url);
    }

    public DownloadStatus getStatusOf(String url) {
        return statusByUrl.get(url);
    }

    /**
     * Returns the live map, so a caller's changes affect the manager.
     */
    public ArrayMap<String, DownloadStatus> getStatusMap() {
        return statusByUrl;
    }

    /**
     * Unlike getUpdateHint, this does not apply the home filter list.
     */
    public int countUnreadUpdates(List<GameUpdateEntity> gameUpdateEntities) {
        int count = 0;

        if (gameUpdateEntities != null) {
            for (GameUpdateEntity gameUpdateEntity : gameUpdateEntities) {
                if (gameUpdateEntity.isShowPlugin(PluginLocation.only_index)) {
                    if (!updateReadIds.contains(gameUpdateEntity.getId() + gameUpdateEntity.getPackageName())) {
                        count++;
                    }
                }
            }
        }

        return count;
    }

    public void syncSubscribedAsync() {
        DownloadManager that = this;
        executor.execute(() -> that.syncSubscribedTasks());
    }

    /**
     * The index maps name to platform to task. A later task with the same name and platform
     * replaces the earlier one. With no persisted tasks the index stays empty.
     */
    public void rebuildNameIndex() {
        downloadsByName.clear();

        List<DownloadEntity> tasks = getPersistedTasks();
        if (tasks.size() == 0) return;
        for (DownloadEntity task : tasks) {
            String name = task.getName();
            ConcurrentHashMap<String, DownloadEntity> map = downloadsByName.get(name);
            if (map == null) {
                map = new ConcurrentHashMap<>();
                downloadsByName.put(name, map);
            }
            map.put(task.getPlatform(), task);
        }
    }

    public boolean hasUnreadDownloaded() {
        for (DownloadEntity item : getVisibleTasks()) {
            if (DownloadStatus.done.equals(item.getStatus())) {
                if (TextUtils.isEmpty((String) item.getMeta().get(DOWNLOADED_READ_KEY))) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isCompleted(String url) {
        DownloadEntity entry = getTaskByUrl(url);
        // Only an exact percent of 100 counts as complete.
        return entry != null && entry.getPercent() == 100;
    }

    public boolean isInSubscribeSet(String url) {
        if (NDataChanger.INSTANCE.getUrls().contains(url)) {
            return true;
        }
        return false;
    }

    public void markDownloadingRead() {
        applyDownloadingReadAsync(true);
    }

    public void applyDownloadedReadAsync() {
        DownloadManager that = this;
        getManager().executor.execute(() -> that.applyDownloadedRead());
    }

    public final void applyDownloadingReadAsync(boolean read) {
        DownloadManager that = this;
        getManager().executor.execute(() -> that.applyDownloadingRead(read));
    }

    public void markDownloadingUnread() {
        applyDownloadingReadAsync(false);
    }

    /**
     * Same as addTask without force.
     */
    @Deprecated
    public void addTaskLegacy(DownloadEntity entry) {
        addTask(entry, false);
    }

    public void applyUpdateReadAsync() {
        DownloadManager that = this;
        getManager().executor.execute(() -> that.applyUpdateRead());
    }

    @Deprecated
    public void addTask(DownloadEntity entry, boolean force) {
        initDownloadHeaders();

        if (entry != null) {
            String url = entry.getUrl();
            resetIfFileMissing(url);

            // force only skips the completed shortcut; a task in the subscription set still gets
            // no new action.
            if (isCompleted(url) && !force) {
                entry.setStatus(DownloadStatus.done);
                NDataChanger.INSTANCE.enqueue(entry);
            } else if (isInSubscribeSet(url)) {
            } else {
                dispatchAction(entry, DownloadStatus.add);
            }

            recordTouch(url, System.currentTimeMillis());
            setStatus(url, DownloadStatus.downloading);
        }
    }

    public void persistListAsync() {
        DownloadManager that = this;
        getManager().executor.execute(() -> that.persistList());
    }

    /**
     * Entries with a URL already in the list are ignored, so the first entry for a URL stays.
     */
    public void addToPendingList(DownloadEntity entity) {
        boolean has = false;
        for (DownloadEntity e : pendingList) {
            if (e.getUrl().equals(entity.getUrl())) {
                has = true;
            }
        }

        if (!has) {
            pendingList.add(entity);
        }
    }

    public final void notifyAllCallbacks(DataWatcher cb) {
        for (DownloadEntity entry : getPersistedTasks()) {
            cb.onDataInit(entry);
        }
    }

    /**
     * Replays every persisted task to the new listener as added, so it starts with the current
     * list.
     */
    public void registerCallback(DataWatcher cb) {
        NDataChanger.INSTANCE.addObserver(cb);
        notifyAllCallbacks(cb);
    }

    public void pauseTask(String url) {
        resetIfFileMissing(url);
        // The URL is used as the findByKey lookup key, as in cancelTaskWithOptions.
        DownloadEntity entry = getTaskByName(url);
        if (entry != null) {
            dispatchAction(entry, DownloadStatus.pause);
            recordTouch(url, System.currentTimeMillis());
            statusByUrl.put(url, DownloadStatus.pause);
        }
    }

    public void cancelByUrl(String url) {
        cancelTaskWithOptions(url, true, false, false);
    }

    public void pauseAll() {
        // Holds the URL set's lock while iterating, which only keeps out writers that lock the
        // same set.
        synchronized (NDataChanger.INSTANCE.getUrls()) {
            for (String task : NDataChanger.INSTANCE.getUrls()) {
                pauseTask(task);
            }
        }
    }

    public void cancelTaskWithOptions(String url, boolean removeFile, boolean toBack, boolean keepEntry) {
        DownloadEntity entity = store.getEntityById(url);
        // The simple data is removed at once on the caller's thread. The rest of the cancel runs
        // on the worker thread, and only if the store has the task.
        DownloadDataSimpleHelper.INSTANCE.remove(url);
        if (entity != null) {
            DownloadManager that = this;
            getManager().executor.execute(() -> that.cancelTask(url, entity, removeFile, toBack, keepEntry));
        }
    }

    public void recordTouch(String url, long timeMillis) {
        lastTouchTimes.put(url, timeMillis);
    }

    /**
     * With defer set, the task only leaves the store and the URL set; listeners and the delete
     * event are skipped.
     */
    public final void removeTask(DownloadEntity entry, boolean defer) {
        store.deleteEntity(entry.getUrl());
        NDataChanger.INSTANCE.getUrls().remove(entry.getUrl());

        if (!defer) {
            NDataChanger.INSTANCE.enqueue(entry);
            onTaskDeleted(entry);
        }
    }

    public void putQueue(String url, LinkedBlockingQueue<String> queue) {
        queueByUrl.put(url, queue);
    }

    public void retryFailedTasks(boolean includePaused) {
        // Without a network, nothing is scheduled.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            return;
        }

        for (DownloadEntity entry : getManager().getUnfinishedTasks()) {
            // Subscribed tasks are always retried; paused ones only when includePaused is set.
            boolean include = DownloadStatus.neterror.equals(entry.getStatus())
                    || DownloadStatus.timeout.equals(entry.getStatus())
                    || DownloadStatus.subscribe.equals(entry.getStatus())
                    || (includePaused && DownloadStatus.pause.equals(entry.getStatus()));
            if (include) {
                // Each URL is touched now and checked after 1000 ms, so any pause or add on the
                // same URL within that second stops this retry.
                getManager().recordTouch(entry.getUrl(), System.currentTimeMillis());
                Message msg = Message.obtain();
                msg.what = 0x1234;
                msg.obj = entry.getUrl();
                getManager().sendDelayed(msg, 1000);
            }
        }
    }

    public final void setStatus(String url, DownloadStatus state) {
        statusByUrl.put(url, state);
    }

    public final boolean resetIfFileMissing(String url) {
        DownloadEntity entity = getTaskByUrl(url);
        // The percent is truncated to int, so a task below 1% is never reset. Example: 0.7 becomes
        // 0, so a missing file is ignored.
        if (entity != null && (int) entity.getPercent() != 0 && !new File(entity.getPath()).exists()) {
            store.deleteEntity(url);
            return true;
        }
        return false;
    }

    public void unregisterCallback(DataWatcher cb) {
        NDataChanger.INSTANCE.removeObserver(cb);
    }

    public void clearDeletedTasks() {
        try {
            for (DownloadEntity item : getAllTasks()) {
                // Done tasks whose file is missing or empty are cancelled as manual, which deletes
                // any leftover file and notifies listeners.
                if (item.getStatus() == DownloadStatus.done
                        && com.gh.common.util.FileUtils.isEmptyFile(item.getPath())) {
                    cancelByUrl(item.getUrl());
                }
            }
        } catch (Exception e) {
            AnalyticsHelper.INSTANCE.logEvent("CLEAR_DELETED_TASK_ERROR",
                    "exception_digest", e.getLocalizedMessage());
        }
    }

    public void removeFromQueue(String url, String item) {
        LinkedBlockingQueue<String> q = queueByUrl.get(url);
        if (q != null) {
            q.remove(item);
            queueByUrl.put(url, q);
        }
    }

    @Override
    public void onTaskCompleted(DownloadEntity entity) {
        // The tracker key is game ID plus package name, the same as the update read keys. When the
        // last unfinished task completes, tags are released and the service is stopped.
        unfinishedByUrl.remove(entity.getUrl());
        tracker.removeByPackageName(entity.getPackageName());
        tracker.addRecord(entity.getGameId() + entity.getPackageName());
        if (unfinishedByUrl.isEmpty()) {
            DownloadTags.release();
            stopDownloadService();
        }
        persistListAsync();
    }

    @Override
    public void onTaskStarted(DownloadEntity entity) {
        EventBus.getDefault().post(new EBDownloadStatus("download",
                entity.getName(), entity.getPlatform(), entity.getUrl(), entity.getPackageName(), entity.getGameId()));
        // prepare runs on every start, while release runs only once nothing is unfinished.
        unfinishedByUrl.put(entity.getUrl(), entity);
        DownloadTags.prepare();
        persistListAsync();
    }

    @Override
    public void onTaskStopped(DownloadEntity entity) {
        // A task stopped with overflow stays counted as unfinished, so the service is not stopped.
        if (entity.getStatus() != DownloadStatus.overflow) {
            unfinishedByUrl.remove(entity.getUrl());
            stopDownloadService();
        }
        persistListAsync();
    }

    @Override
    public void onTaskDeleted(DownloadEntity entity) {
        EBDownloadStatus event = new EBDownloadStatus("delete",
                entity.getName(), entity.getPlatform(), entity.getUrl(), entity.getPackageName(), entity.getGameId());
        event.setPluggable(entity.isPluggable());

        EventBus.getDefault().post(event);
        getManager().setStatus(entity.getUrl(), DownloadStatus.delete);
        unfinishedByUrl.remove(entity.getUrl());
        stopDownloadService();

        persistListAsync();
    }

    @Override
    public void onTaskUpdated(DownloadEntity entity) {
    }

    @Override
    public void onTaskProgress(DownloadEntity entity) {
    }

    public static class Holder {
        /**
         * Built on first use of Holder; JVM class initialisation makes this happen once, even
         * across threads.
         */
        public static final DownloadManager INSTANCE = new DownloadManager();

        public static DownloadManager getInstance() {
            return INSTANCE;
        }
    }
}
