package com.gh.download;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.gh.common.AppExecutor;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.common.exposure.ExposureUtils;
import device.DeviceInfo;
import com.gh.common.history.HistoryHelper;
import app.emulator.SimulatorGameManager;
import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DeviceUtils;
import com.gh.common.util.DialogUtils;
import com.lg.common.extensions.ExtensionsKt;
import com.gh.common.util.GsonUtils;
import app.analytics.HomePluggableHelper;
import com.gh.common.util.NetworkUtils;
import com.gh.common.util.PackageInstaller;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.SPUtils;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.entity.HomePluggableFilterEntity;
import com.gh.gamecenter.feature.entity.PluginLocation;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.manager.PackagesManager;
import account.UserSession;
import app.packagefilter.PackageRepository;
import com.google.gson.Gson;
import com.fenrovio.assistant.HaloApp;
import com.fenvifen.download.ConnectionUtils;
import com.gh.download.DataChanger;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadDao;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;
import com.fenvifen.download.DownloadStatusManager;
import com.gh.download.DownloadTask;
import com.gh.common.util.FileUtils;
import com.fenvifen.download.HttpDnsManager;
import com.fenvifen.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide download coordinator keyed by download url. It also receives task callbacks from
 * DownloadStatusManager and keeps read flags for the badge.
 */
public class DownloadManager implements DownloadStatusListener {
    private DownloadDao downloadDao;
    private static DownloadManager instance;
    private Context context;
    private ArrayMap<String, Long> lastUpdateTimes;
    private ArrayMap<String, LinkedBlockingQueue<String>> waitingQueues;
    private ArrayMap<String, ArrayMap<String, DownloadEntity>> map;
    private ArrayMap<String, DownloadStatus> statusMap;
    // 正在下载的任务
    private ArrayMap<String, DownloadEntity> downloadingMap;
    private Handler handler;

    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    // Only the application context is kept, so the singleton holds no Activity.
                    instance = new DownloadManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
        downloadDao = DownloadDao.getInstance(this.context);
        // Read keys for updates, in the id-plus-package-name form.
        updateReadSet = SPUtils.getStringSet("update_is_read");
        DownloadStatusManager.getInstance().addListener(this);
        ConnectionUtils.init(context);
        initDnsParams();

        lastUpdateTimes = new ArrayMap<>();
        waitingQueues = new ArrayMap<>();
        map = new ArrayMap<>();
        statusMap = new ArrayMap<>();
        downloadingMap = new ArrayMap<>();

        // Handler work runs on the main thread. 291 is a manual resume, 4660 an automatic resume,
        // 292 a pause and 293 a queue rotation, all keyed by url in msg.obj.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                String id = (String) msg.obj;

                switch (msg.what) {
                    // 恢复下载, 4660 为自动恢复
                    case 4660:
                    case 291:

                        // Resume fires only if a timestamp was recorded for this url and at least
                        // 1000 ms have passed since it. Callers stamp the time and then post with
                        // a 1000 ms delay, so the message passes the check unless another add,
                        // resume, subscribe or pause restamped the url in between; in that case
                        // the delayed message is dropped.
                        if (lastUpdateTimes.get(id) != null && System.currentTimeMillis() - lastUpdateTimes.get(id) >= 1000) {
                            DownloadEntity entity = findEntity(id);
                            if (entity != null) {
                                // 4660 passes isNetworkError, which records the resume way as
                                // auto.
                                resumeTask(entity, msg.what == 4660);
                            }
                        }
                        break;
                    // 暂停
                    case 292:
                        if (lastUpdateTimes.get(id) != null && System.currentTimeMillis() - lastUpdateTimes.get(id) >= 1000) {
                            pauseTask(id);
                        }
                        break;
                    // 轮换等待队列
                    case 293:
                        LinkedBlockingQueue<String> queue = waitingQueues.get(id);
                        if (queue.size() > 1) {
                            queue.offer(queue.poll());

                            Message msg1 = Message.obtain();
                            msg1.obj = id;
                            msg1.what = 293;
                            sendMessageDelayed(msg1, 3000);
                        }
                        break;
                }
            }
        };

        // Statuses are seeded from stored records. Every record not done counts as downloading,
        // which decides when onTaskFinished cancels the work.
        for (DownloadEntity entity : getAllEntities()) {
            statusMap.put(entity.getUrl(), entity.getStatus());

            if (!DownloadStatus.done.equals(entity.getStatus())) {
                downloadingMap.put(entity.getUrl(), entity);
            }
        }
    }

    public static void downloadGame(Context context, GameEntity gameEntity, String traceName, String trace, String vCardPos, boolean isSubscribe, ExposureEvent eBExposure) {
        // Only the first apk is downloaded; getApk() must not be empty.
        ApkEntity apkEntity = gameEntity.getApk().get(0);
        downloadApk(context, apkEntity, gameEntity, traceName, trace, vCardPos, isSubscribe, eBExposure);
    }

    public static void downloadApk(Context context, ApkEntity apkEntity, GameEntity gameEntity, String traceName, String trace, String vCardPos, boolean isSubscribe, ExposureEvent eBExposure) {
        // The dialog is shown at most once, and the download below goes ahead regardless.
        List<String> list = gameEntity.getMutexPackage();
        if (list != null && list.size() > 0) {
            for (String packageName : list) {
                if (PackagesManager.isInstalled(packageName)) {
                    app.analytics.DialogHelper.showMutexDownloadDialog(context);
                    break;
                }
            }
        }

        String name = PackageInstaller.generateFileName(gameEntity.getName());

        String backUpLocation;
        if (SimulatorGameManager.isSimulatorGame(gameEntity)) {
            backUpLocation = SimulatorGameManager.buildCheatPath(gameEntity.getSimulatorType()) + "/" + gameEntity.getName() + "." + apkEntity.getFormat();
        } else {
            backUpLocation = PackageInstaller.getDownloadPath(name, apkEntity.getFormat());
        }

        File file = new File(backUpLocation);

        // A file at the target path with no matching record is deleted, so the new task does not
        // start on top of a leftover file.
        if (DownloadDao.getInstance(context).getEntityById(apkEntity.getUrl()) == null && file.exists()) {
            file.delete();
        }

        DownloadEntity entity = new DownloadEntity();

        // 基础信息, 跟安装无关的基础信息
        entity.setUrl(apkEntity.getUrl());
        entity.setName(gameEntity.getName());
        entity.setPath(backUpLocation);
        entity.setETag(apkEntity.getEtag());
        entity.setIcon(gameEntity.getIcon());
        entity.setPlatform(apkEntity.getPlatform());
        entity.setPackageName(apkEntity.getPackageName());
        entity.setGameId(gameEntity.getId());
        entity.setEntrance(trace);
        entity.setLocation(vCardPos);
        entity.setVersionName(apkEntity.getVersion());
        com.gh.gamecenter.common.utils.ExtensionsKt.putMetaValue(entity, "download_id", name);
        com.gh.gamecenter.common.utils.ExtensionsKt.putMetaValue(entity, "raw_game_icon", gameEntity.getRawIcon());
        // 游戏图标角标
        com.gh.gamecenter.common.utils.ExtensionsKt.putMetaValue(entity, "game_icon_subscript", gameEntity.getIconSubscript());
        // 模拟器导入游戏格式
        if (SimulatorGameManager.isSimulatorGame(gameEntity)) {
            com.gh.gamecenter.common.utils.ExtensionsKt.putMetaValue(entity, "simulator_game", apkEntity.getFormat());
            com.gh.gamecenter.common.utils.ExtensionsKt.putMetaValue(entity, "simulator", GsonUtils.toJson(gameEntity.getSimulator()));
            com.gh.gamecenter.common.utils.ExtensionsKt.putMetaValue(entity, "game_name", gameEntity.getName());
        }

        // Number of this game's apks whose package is currently installed.
        int count = 0;
        for (ApkEntity i : gameEntity.getApk()) {
            if (PackagesManager.isInstalled(i.getPackageName())) {
                count++;
            }
        }
        entity.setInstalled(count);

        // An update takes precedence: an entity is never flagged both as update and as pluggable.
        if (app.analytics.PackageUtils.isUpdateAvailable(apkEntity, gameEntity.getId())) {
            entity.setUpdate(true);
        } else if (app.analytics.PackageUtils.isStandaloneApk(apkEntity)) {
            entity.setPluggable(true);
        }

        entity.setPlugin(!TextUtils.isEmpty(apkEntity.getGhVersion()));

        ExposureUtils.DownloadType downloadType = ExposureUtils.getDownloadType(apkEntity, gameEntity.getId());
        ExposureEvent mixedDownloadEventInfo = ExposureUtils.buildDownloadEvent(gameEntity, apkEntity.getPlatform(), eBExposure, downloadType);
        // The exposure event is stored as JSON produced by the shared Gson.
        entity.setExposureTrace(gson.toJson(mixedDownloadEventInfo));

        if (isSubscribe) {
            getInstance(context).subscribeTask(entity);
        } else {
            HistoryHelper.insertGameEntity(gameEntity);
            getInstance(context).addTask(entity);
        }

        // This runs after subscribeTask as well, so a subscribed url ends with downloading in
        // statusMap.
        getInstance(context).updateStatus(entity.getUrl(), DownloadStatus.downloading);
        // New downloads reset the downloading read flags, so the count badge can show again.
        getInstance(context).clearDownloadingRead();
        DataCollectionUtils.uploadDownload(context, entity, "\u5f00\u59cb");
    }

    public void cleanCompleted() {
        for (DownloadEntity entity : getAllEntities()) {
            if (entity.getStatus() == DownloadStatus.done) {

                // A finished task whose file is empty is cancelled and its file and record are
                // removed.
                boolean result = FileUtils.isEmptyFile(entity.getPath());
                if (result) {
                    // 已完成任务的文件无效, 取消任务并移除记录和文件
                    cancelWithFile(entity.getUrl());
                }
            }
        }
    }

    public void addTask(DownloadEntity entity) {
        initDnsParams();
        if (entity != null) {
            String id = entity.getUrl();
            // A record with progress whose file has vanished is deleted first. Without this,
            // isDone could still report 100% and nothing would be dispatched.
            removeIfFileMissing(id);

            // A finished record only notifies watchers, and an already running url dispatches
            // nothing. The timestamp and status are updated in every case.
            if (isDone(id)) {
                entity.setStatus(DownloadStatus.done);
                DataChanger.getInstance().notifyEntityChanged(entity);
            } else if (!isDownloading(id))
                // 开始
                dispatchAction(entity, DownloadStatus.add);

            setUpdateTime(id, System.currentTimeMillis());
            updateStatus(id, DownloadStatus.downloading);
        }

        Utils.log(DownloadManager.class.getSimpleName(), "add");
    }

    public void resumeTask(DownloadEntity entity, boolean isNetworkError) {
        if (entity != null) {
            String id = entity.getUrl();
            removeIfFileMissing(id);

            if (isDone(id)) {
                entity.setStatus(DownloadStatus.done);
                DataChanger.getInstance().notifyEntityChanged(entity);
            } else if (!isDownloading(id)) {
                // The stored record and the passed entity both get the resume way, because the
                // passed entity may not be the stored instance.
                DownloadEntity downloadEntity = downloadDao.getEntityById(entity.getUrl());

                if (isNetworkError) {
                    if (downloadEntity != null) {
                        downloadEntity.getMeta().put("download_resume_way", "auto");
                        downloadDao.saveEntity(downloadEntity);
                    }

                    entity.getMeta().put("download_resume_way", "auto");
                } else {
                    if (downloadEntity != null) {
                        downloadEntity.getMeta().put("download_resume_way", "manual");
                        downloadDao.saveEntity(downloadEntity);
                    }

                    entity.getMeta().put("download_resume_way", "manual");
                }

                // 重试
                dispatchAction(entity, DownloadStatus.resume);
            }

            setUpdateTime(id, System.currentTimeMillis());
            updateStatus(id, DownloadStatus.downloading);
        }

        Utils.log(DownloadManager.class.getSimpleName(), "resume");
    }

    public void subscribeTask(DownloadEntity entity) {
        initDnsParams();
        if (entity != null) {
            String id = entity.getUrl();
            removeIfFileMissing(id);

            if (isDone(id)) {
                entity.setStatus(DownloadStatus.done);
                DataChanger.getInstance().notifyEntityChanged(entity);
            } else if (!isDownloading(id)) {
                // 开始
                dispatchAction(entity, DownloadStatus.subscribe);
            }

            setUpdateTime(id, System.currentTimeMillis());
            updateStatus(id, DownloadStatus.subscribe);
        }

        Utils.log(DownloadManager.class.getSimpleName(), "subscribe");
    }

    private boolean removeIfFileMissing(String id) {
        DownloadEntity entity = findEntity(id);
        if (entity != null) {
            // The cast truncates, so a record below 1% counts as no progress. For example, 0.7
            // becomes 0 and the record is kept even when its file does not exist.
            if ((int) entity.getPercent() != 0) {
                if (!new File(entity.getPath()).exists()) {
                    downloadDao.deleteEntity(id);
                    Utils.log(DownloadManager.class.getSimpleName(), "\u6587\u4ef6\u4e0d\u5b58\u5728,\u5220\u9664\u8be5\u6761\u65e0\u6548\u6570\u636e\u5e93\u8bb0\u5f55!");
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isDone(String downId) {
        DownloadEntity entity = findEntity(downId);

        if (entity != null) {
            double progress = entity.getPercent();
            // This is an exact comparison, so 99.99 is not done. Only a stored percent of exactly
            // 100.0 skips dispatching in addTask, resumeTask and subscribeTask.
            if (progress == 100.0) {
                Utils.log(DownloadManager.class.getSimpleName(), "\u6587\u4ef6\u5df2\u7ecf\u4e0b\u8f7d\u5b8c\u6210!");
                return true;
            }
        }
        return false;
    }

    public boolean isDownloading(String id) {
        if (DataChanger.getInstance().getTasks().get(id) != null) {
            Utils.log(DownloadManager.class.getSimpleName(), id + "\u6b63\u5728\u4e0b\u8f7d!");
            return true;
        }
        return false;
    }

    private Intent buildIntent(DownloadEntity entity, DownloadStatus status) {
        Intent answer = new Intent(context, DownloadService.class);
        // DownloadService reads the entity and the action, which is passed as the enum name.
        answer.putExtra("key_download_entry", entity);
        answer.putExtra("key_download_action", status.name());
        return answer;
    }

    /**
     * The id is the download url. Empty or null returns null without querying the dao.
     */
    public DownloadEntity findEntity(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        return downloadDao.getEntityById(id);
    }

    public DownloadEntity findByPackageName(String packageName) {
        if (downloadDao == null) {
            return null;
        }

        List<DownloadEntity> list = downloadDao.getAllEntities();
        if (list == null) {
            return null;
        }

        for (DownloadEntity entity : list) {
            // packageName must not be null. The first matching record wins.
            if (packageName.equals(entity.getPackageName())) {
                return entity;
            }
        }
        return null;
    }

    public void setUpdateTime(String tag, long time) {
        lastUpdateTimes.put(tag, time);
    }

    public void setQueue(String id, LinkedBlockingQueue<String> queue) {
        waitingQueues.put(id, queue);
    }

    public LinkedBlockingQueue<String> getQueue(String id) {
        return waitingQueues.get(id);
    }

    public void removeFromQueue(String id, String url) {
        LinkedBlockingQueue<String> queue = waitingQueues.get(id);

        if (queue != null) {
            queue.remove(url);
            waitingQueues.put(id, queue);
        }
    }

    /**
     * Entities are indexed by name, then platform. A later entity with the same name and platform
     * replaces the earlier one.
     */
    public void rebuildEntityIndex() {
        map.clear();
        List<DownloadEntity> list = getAllEntities();

        if (list == null || list.size() == 0) {
            return;
        }

        String tag;
        for (DownloadEntity entity : list) {
            tag = entity.getName();

            ArrayMap<String, DownloadEntity> tagMap = map.get(tag);
            if (tagMap == null) {
                tagMap = new ArrayMap<>();

                map.put(tag, tagMap);
            }

            tagMap.put(entity.getPlatform(), entity);
        }
    }


    public List<DownloadEntity> getAllEntities() {
        List<DownloadEntity> list = downloadDao.getAllEntities();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public List<DownloadEntity> getDoneEntities() {
        List<DownloadEntity> all = getAllEntities();
        ArrayList<DownloadEntity> result = new ArrayList<>();
        for (DownloadEntity entity : all) {
            // Only simulator-game entries are considered; all others are skipped.
            if (!app.tracking.ExtensionsKt.hasSimulatorGame(entity)) continue;
            DownloadStatus status = entity.getStatus();
            if (status == DownloadStatus.done) {
                result.add(entity);
            }
        }

        return result;
    }

    /**
     * 获取可展示在下载管理界面的下载任务
     * 已下载完成的模拟器游戏、静默更新和下载模拟器的任务不在其中
     */
    public List<DownloadEntity> getFilteredEntities() {
        return filterVisible(getAllEntities());
    }

    // 从一个实体列表中，过滤出可见于下载界面的实体
    private ArrayList<DownloadEntity> filterVisible(List<DownloadEntity> all) {
        ArrayList<DownloadEntity> result = new ArrayList<>();
        if (all == null) return result;
        for (DownloadEntity entity : all) {
            DownloadStatus status = entity.getStatus();
            if (app.tracking.ExtensionsKt.hasSimulatorGame(entity)) {
                if (status != DownloadStatus.done) result.add(entity);
            } else if (!"\u9759\u9ed8\u66f4\u65b0".equals(com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(entity, "extra_download_type"))
                    && !"\u4e0b\u8f7d\u6a21\u62df\u5668".equals(com.gh.gamecenter.common.utils.ExtensionsKt.getMetaValue(entity, "extra_download_type"))) {
                result.add(entity);
            }
        }

        return result;
    }

    public ArrayMap<String, DownloadEntity> getEntitiesByTag(String tag) {
        return map.get(tag);
    }

    public void removePlatform(String name, String platform) {
        ArrayMap<String, DownloadEntity> tagMap = map.get(name);
        if (tagMap != null) {
            tagMap.remove(platform);
        }
    }

    private void updateStatus(String id, DownloadStatus status) {
        statusMap.put(id, status);
        onEntityUpdated(findEntity(id));
    }

    public DownloadStatus getStatus(String id) {
        return statusMap.get(id);
    }

    /** Records the status named by its enum name ("downloading", "delete", ...) for the url. */
    public void putStatus(String url, String status) {
        statusMap.put(url, DownloadStatus.valueOf(status));
    }

    public void sendDelayed(Message message, long delayMillis) {
        handler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * 取消任务, 包括移除对应缓存的文件和下载记录
     */
    public void cancelWithFile(String id) {
        cancelTask(id, true, false);
    }

    /**
     * 取消任务
     *
     * @param withFile 是否连文件一起删除
     * @param isAuto   是否为自动取消
     */
    public void cancelTask(String id, boolean withFile, boolean isAuto) {
        DownloadEntity entity = downloadDao.getEntityById(id);
        if (entity != null) {
            String filePath = entity.getPath();
            if (withFile) {
                FileUtils.deleteFile(filePath);
            }

            downloadDao.deleteEntity(id);
            Utils.log(DownloadManager.class.getSimpleName(), "cancel==>record were deleted!");
        }

        // The cancel way is written only to this in-memory entity, because its record is already
        // deleted. It reaches listeners through the cache removal below.
        if (entity != null) {
            if (isAuto) {
                entity.getMeta().put("download_cancel_way", "auto");
            } else {
                entity.getMeta().put("download_cancel_way", "manual");
            }
            entity.setStatus(DownloadStatus.cancel);
            // The cache removal is handed to the UI executor and runs after this call returns.
            AppExecutor.getUiExecutor().executeDelayed(() -> removeFromCache(entity), 0);
        }
    }

    private void removeFromCache(DownloadEntity entity) {
        downloadDao.deleteEntity(entity.getUrl());

        DownloadTask downTask = DataChanger.getInstance().getTasks().get(entity.getUrl());

        // When a live task existed, watchers are notified twice: once here and once after the
        // entry is removed.
        if (downTask != null) {
            downTask.cancel();
            DataChanger.getInstance().getTasks().remove(entity.getUrl());
            DataChanger.getInstance().notifyEntityChanged(entity);
        }

        DataChanger.getInstance().getEntities().remove(entity.getUrl());
        DataChanger.getInstance().notifyEntityChanged(entity);

        DownloadStatusManager.getInstance().dispatch(entity);
        Utils.log(DownloadManager.class.getSimpleName(), "cancel");
    }

    public void pauseAll() {
        for (DownloadEntity entity : DataChanger.getInstance().getEntities().values()) {
            pauseTask(entity.getUrl());
        }
        Utils.log(DownloadManager.class.getSimpleName(), "pause all");
    }

    public void pauseTask(String id) {
        removeIfFileMissing(id);

        DownloadEntity entity = DataChanger.getInstance().getEntities().get(id);
        if (entity != null) {
            dispatchAction(entity, DownloadStatus.pause);
            setUpdateTime(id, System.currentTimeMillis());
            // statusMap is written directly rather than through updateStatus, so onEntityUpdated
            // is not called on pause.
            statusMap.put(id, DownloadStatus.pause);
        }
        Utils.log(DownloadManager.class.getSimpleName(), "pause");
    }

    public void resumeAll() {
        // Urls with a live task are copied first so the loop below checks against a fixed
        // snapshot. A record stored as downloading or waiting with no live task, for example after
        // the process restarted, is demoted to subscribe. retryNetworkErrors then picks up
        // subscribe entries and schedules an automatic resume for each.
        List<String> activeId = new ArrayList<>(DataChanger.getInstance().getTasks().keySet());
        List<DownloadEntity> allEntities = getAllEntities();
        for (DownloadEntity entity : allEntities) {
            if (!activeId.contains(entity.getUrl()) &&
                    (entity.getStatus().equals(DownloadStatus.downloading) || entity.getStatus().equals(DownloadStatus.waiting))) {
                entity.setStatus(DownloadStatus.subscribe);
                downloadDao.saveEntity(entity);
                DataChanger.getInstance().notifyEntityChanged(entity);
            }
        }
        startService();
        retryNetworkErrors();
    }

    public void addWatcher(DataWatcher observer) {
        Utils.log(DownloadManager.class.getSimpleName(), "addObserver");
        DataChanger.getInstance().addObserver(observer);
    }

    public void removeWatcher(DataWatcher observer) {
        Utils.log(DownloadManager.class.getSimpleName(), "removeObserver");
        DataChanger.getInstance().deleteObserver(observer);

    }

    public void startService() {
        Intent service = new Intent(context, DownloadService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !app.analytics.PackageUtils.isAppInForeground(context)) {
            service.putExtra("service_action", "start_foreground");
            context.startForegroundService(service);
        } else {
            ExtensionsKt.runSafely(() -> startIntent(service));
        }
    }

    /**
     * Returns null as the Unit result that the Kotlin lambda for runSafely expects.
     */
    private Unit startIntent(Intent intent) {
        context.startService(intent);
        return null;
    }

    private void dispatchAction(DownloadEntity entity, DownloadStatus action) {
        // The network type is recorded on the stored record and on the passed entity, only for add
        // and resume.
        if (action == DownloadStatus.add || action == DownloadStatus.resume) {
            String networkType = NetworkUtils.getNetworkType(context);

            DownloadEntity downloadEntity = downloadDao.getEntityById(entity.getUrl());
            if (downloadEntity != null) {
                downloadEntity.getMeta().put("network_status_key", networkType);
                downloadDao.saveEntity(downloadEntity);
            }

            entity.getMeta().put("network_status_key", networkType);
        }

        // The first-start flag is set for add and subscribe, only when absent, and never for
        // resume.
        if ((action == DownloadStatus.add || action == DownloadStatus.subscribe)
                && entity.getMeta().get("download_first_start") == null) {
            entity.getMeta().put("download_first_start", "YES");
        }

        Intent intent = buildIntent(entity, action);
        // On Android O and later a background app must use startForegroundService. The extra tells
        // the service to enter the foreground, which the platform then requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !app.analytics.PackageUtils.isAppInForeground(context)) {
            intent.putExtra("service_action", "start_foreground");
            context.startForegroundService(intent);

        } else {
            context.startService(intent);
        }
    }

    public void retryNetworkErrors() {
        // Without a network connection, nothing is scheduled.
        if (!NetworkUtils.isNetworkConnected(context)) {
            return;
        }

        List<DownloadEntity> entities = DownloadManager.getInstance(context).getFilteredEntities();
        for (DownloadEntity entity : entities) {
            // Only entries that getFilteredEntities returns are retried. Entries hidden by
            // filterVisible are never scheduled here.
            if (DownloadStatus.neterror.equals(entity.getStatus()) ||
                    DownloadStatus.timeout.equals(entity.getStatus()) ||
                    DownloadStatus.subscribe.equals(entity.getStatus())) {
                // The timestamp is stamped here, and the message below is posted 1000 ms later, so
                // the handler's at-least-1000 ms check passes.
                DownloadManager.getInstance(context).setUpdateTime(entity.getUrl(), System.currentTimeMillis());

                Message msg = Message.obtain();
                msg.what = 4660;
                msg.obj = entity.getUrl();
                DownloadManager.getInstance(context).sendDelayed(msg, 1000);
            }

            Utils.log("checkRetryDownload::" + entity.getStatus());
        }
    }

    @Override
    public void onTaskDeleted(DownloadEntity entity) {
        // 删除
        EBDownloadStatus event = new EBDownloadStatus("delete", entity.getName(), entity.getPlatform(), entity.getUrl(), entity.getPackageName(), entity.getGameId());
        event.setPluggable(entity.isPluggable());
        EventBus.getDefault().post(event);

        DownloadManager.getInstance(context).updateStatus(entity.getUrl(), DownloadStatus.delete);

        // 从正在下载的任务中剔除
        downloadingMap.remove(entity.getUrl());
    }

    @Override
    public void onTaskAdded(DownloadEntity entity) {
        // 添加
        EventBus.getDefault().post(new EBDownloadStatus("download", entity.getName(), entity.getPlatform(), entity.getUrl(), entity.getPackageName(), entity.getGameId()));
        downloadingMap.put(entity.getUrl(), entity);

        DownloadWorkManager.startWork();
    }

    @Override
    public void onTaskStopped(DownloadEntity entity) {
        // 停止下载
        // 超出流量(overflow)的任务仍保留在正在下载的任务中
        if (entity.getStatus() != DownloadStatus.overflow)
            downloadingMap.remove(entity.getUrl());
    }

    @Override
    public void onTaskFinished(DownloadEntity entity) {
        downloadingMap.remove(entity.getUrl());
        // Background work is cancelled only once no unfinished entry remains.
        if (downloadingMap.isEmpty()) {
            DownloadWorkManager.cancelWork();
        }
    }

    @Override
    public void onTaskChanged(DownloadEntity entity) {
    }


    public void onEntityUpdated(DownloadEntity entity) {
    }

    private static Gson gson = new Gson();
    private Set<String> updateReadSet;


    public String getUpdateBadgeText(List<GameUpdateEntity> updateEntityList) {
        boolean noDownloadingRead = true;
        boolean allDownloadedIsRead = true;
        int downloadingCount = 0;
        for (DownloadEntity entity : getFilteredEntities()) {
            boolean isDone = DownloadStatus.done.equals(entity.getStatus());
            // A non-empty value marks an entry read; an empty or missing value means unread.
            if (!isDone && !TextUtils.isEmpty(entity.getMeta().get("downloading_is_read"))) {
                noDownloadingRead = false;
            }
            if (!isDone) {
                downloadingCount++;
            }
            if (isDone && TextUtils.isEmpty(entity.getMeta().get("downloaded_is_read"))) {
                allDownloadedIsRead = false;
            }
        }

        // The count is shown only if no unfinished visible entry has been marked read. For
        // example, with 3 downloading and one of them read, no count is returned.
        if (downloadingCount != 0 && noDownloadingRead) {
            return String.valueOf(downloadingCount);
        } else if (!allDownloadedIsRead) {
            // An empty string is returned when any visible finished entry is unread, or when an
            // unread update has no matching home pluggable entry. null is returned when none of
            // these apply.
            return "";
        }

        if (updateEntityList != null) {
            List<HomePluggableFilterEntity> homePluggableList = HomePluggableHelper.getFilterEntities();
            for (GameUpdateEntity entity : updateEntityList) {
                if (entity.isShowPlugin(PluginLocation.only_index)) {
                    if (!updateReadSet.contains(entity.getId() + entity.getPackageName())) {
                        if (homePluggableList != null) {
                            boolean hasPlugin = false;
                            for (HomePluggableFilterEntity item : homePluggableList) {
                                // A single matching package name is enough to skip this update.
                                if (item.getPkgName().equals(entity.getPackageName())) {
                                    hasPlugin = true;
                                }
                            }
                            if (hasPlugin) {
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

    public int countUnreadPlugins(List<GameUpdateEntity> updateEntityList) {
        int result = 0;
        if (updateEntityList != null) {
            for (GameUpdateEntity entity : updateEntityList) {
                if (entity.isShowPlugin(PluginLocation.only_index)) {
                    if (!updateReadSet.contains(entity.getId() + entity.getPackageName())) {
                        result += 1;
                    }
                }
            }
        }

        return result;
    }


    public boolean hasUnreadDone() {
        for (DownloadEntity entity : getFilteredEntities()) {
            if (DownloadStatus.done.equals(entity.getStatus())) {
                if (TextUtils.isEmpty(entity.getMeta().get("downloaded_is_read"))) {
                    return true;
                }
            }
        }

        return false;
    }

    public void markDoneAsRead() {
        AppExecutor.getIoExecutor().execute(this::markDoneReadBody);
    }

    private void markDoneReadBody() {
        boolean shouldUpdateUI = false;
        for (DownloadEntity entity : getFilteredEntities()) {
            if (entity.getStatus() == DownloadStatus.done && TextUtils.isEmpty(entity.getMeta().get("downloaded_is_read"))) {
                entity.getMeta().put("downloaded_is_read", "downloaded_is_read");

                downloadDao.saveEntity(entity);

                if (!shouldUpdateUI) {
                    shouldUpdateUI = true;
                }
            }
        }

        // The empty status event goes to EventBus only when at least one record changed.
        if (shouldUpdateUI) {
            EventBus.getDefault().post(new EBDownloadStatus("download", "", "", "", "", ""));
        }
    }

    public void markDownloadingRead() {
        markDownloadingReadAsync(true);
    }

    public void clearDownloadingRead() {
        markDownloadingReadAsync(false);
    }

    private void markDownloadingReadAsync(boolean flag) {
        AppExecutor.getIoExecutor().execute(() -> updateDownloadingFlags(flag));
    }

    private void updateDownloadingFlags(boolean flag) {
        boolean shouldUpdateUI = false;

        for (DownloadEntity entity : getFilteredEntities()) {
            if (entity.getStatus() != DownloadStatus.done) {
                if (flag) {
                    if (!TextUtils.isEmpty(entity.getMeta().get("downloading_is_read"))) continue;
                    entity.getMeta().put("downloading_is_read", "downloading_is_read");
                    downloadDao.saveEntity(entity);

                    if (!shouldUpdateUI) shouldUpdateUI = true;
                } else {
                    // Mark as unread
                    entity.getMeta().put("downloading_is_read", "");
                    downloadDao.saveEntity(entity);
                    if (!shouldUpdateUI) shouldUpdateUI = true;
                }
            }
        }

        if (shouldUpdateUI) {
            EventBus.getDefault().post(new EBDownloadStatus("download", "", "", "", "", ""));
        }
    }

    public void markUpdatesRead() {
        AppExecutor.getIoExecutor().execute(this::markUpdatesReadBody);
    }

    private void markUpdatesReadBody() {
        boolean shouldUpdateUI = false;
        List<GameUpdateEntity> updateList = PackageRepository.INSTANCE.getGameUpdate();

        for (GameUpdateEntity entity : updateList) {
            if (!updateReadSet.contains(entity.getId() + entity.getPackageName())) {
                // The key is the game id joined directly to the package name, for example "12" +
                // "com.a" gives "12com.a". The same form is used in getUpdateBadgeText,
                // countUnreadPlugins and saveUpdateReadSet.
                updateReadSet.add(entity.getId() + entity.getPackageName());

                if (!shouldUpdateUI) {
                    shouldUpdateUI = true;
                }
            }
        }

        if (shouldUpdateUI) {
            saveUpdateReadSet();
            EventBus.getDefault().post(new EBDownloadStatus("download", "", "", "", "", ""));
        }
    }

    public void saveUpdateReadSet() {
        List<GameUpdateEntity> updateList = PackageRepository.INSTANCE.getGameUpdate();
        // When the sizes match, the in-memory set is stored as is. Otherwise the stored set is
        // rebuilt from the current update list, which marks every current update as read and drops
        // keys of updates no longer listed. For example, 5 read keys and 3 current updates store 3
        // keys. updateReadSet itself is not pruned.
        if (updateList.size() == updateReadSet.size()) {
            SPUtils.setStringSet("update_is_read", updateReadSet);
        } else {
            Set<String> existReadSet = new HashSet<>();
            for (GameUpdateEntity entity : updateList) {
                existReadSet.add(entity.getId() + entity.getPackageName());
            }

            SPUtils.setStringSet("update_is_read", existReadSet);
        }
    }

    public void saveEntity(DownloadEntity entity) {
        downloadDao.saveEntity(entity);
    }


    /**
     * Same timing as in retryNetworkErrors: stamp now, then resume automatically after 1000 ms.
     */
    public void scheduleRetry(String id) {
        setUpdateTime(id, System.currentTimeMillis());

        Message msg = Message.obtain();
        msg.what = 4660;
        msg.obj = id;
        sendDelayed(msg, 1000);
    }

    /**
     * Rebuilt on each add and subscribe so values such as the user id are current. The whole
     * params map is replaced.
     */
    public static void initDnsParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("version", "4.7.4");
        map.put("channel", HaloApp.getInstance().getChannel());
        map.put("g_id", HaloApp.getInstance().getGid());
        map.put("oaid", HaloApp.getInstance().getOAID());
        map.put("user_id", UserSession.getInstance().getUserId());
        map.put("jnfj", DeviceInfo.INSTANCE.getJnfj());

        HttpDnsManager.params = map;
    }
}
