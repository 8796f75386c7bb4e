/*
 * Runs downloads as an Android service. onStartCommand reads an action name and a serialized
 * DownloadEntity from the intent extras and routes them to pause, cancel, add or resume. At most
 * three DownloadTask objects run at once; any further entity is kept in DataChanger's entity map
 * with status waiting and saved through DownloadDao. Tasks report back through the handler: what 0
 * carries progress and only notifies DataChanger, while what 1 carries a status change. For done,
 * pause, cancel, timeout and neterror, a status change frees the task slot and starts the first
 * waiting entity. The synchronized methods all change DataChanger's shared task and entity maps,
 * which are keyed by download URL.
 */
package com.gh.download;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.collection.ArrayMap;

import com.fenvifen.download.DownloadStatusManager;
import com.gh.common.util.NotificationUtils;
import com.gh.common.util.Utils;
import com.gh.gamecenter.eventbus.EBDownloadStatus;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DownloadService extends Service {

    /**
     * Base value for install notification ids; it is incremented before each done notification so
     * every finished download gets a distinct id.
     */
    private int notificationId = (int) System.currentTimeMillis() / 1000;
    /**
     * Download URL to the install notification id shown for it, kept so cancelDownload can remove
     * that notification.
     */
    private ArrayMap<String, Integer> notificationIds = new ArrayMap<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message, whether progress (what 0) or status (what 1), is forwarded to
            // DataChanger first so observers see the newest entity state.
            DownloadEntity entity = (DownloadEntity) msg.obj;
            DataChanger.getInstance().notifyEntityChanged(entity);

            if (msg.what == 1 && msg.obj != null) {
                DownloadStatusManager.getInstance().dispatch(entity);
                switch (entity.getStatus()) { // 完成后，从任务列表里移除,并检测是否需要启动下一个任务
                    // The id is stored under the URL before the install notification is shown, and
                    // then the slot is released.
                    case done:
                        notificationId++;
                        notificationIds.put(entity.getUrl(), notificationId);

                        NotificationUtils.showDownloadingNotification(DownloadService.this);
                        NotificationUtils.showInstallNotification(DownloadService.this, entity, notificationId);
                        removeAndCheckNext(entity);
                        break;
                    case pause:
                    case cancel:
                        removeAndCheckNext(entity);
                        break;

                    // For these states DownloadTask has already removed itself from the task map;
                    // removeAndCheckNext still drops the entity and fills the freed slot.
                    case timeout:
                    case neterror:
                        NotificationUtils.showDownloadingNotification(DownloadService.this);
                        removeAndCheckNext(entity);
                        break;
                }
            }
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.logError(DownloadService.class.getSimpleName(), "onCreate");
        NotificationUtils.showDownloadingNotification(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending progress and status messages so none are handled after destruction;
        // running tasks are not stopped here.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Utils.logError(DownloadService.class.getSimpleName(), "onStartCommand");

        if (intent != null && intent.getExtras() != null) {
            // The action must be the exact name of a DownloadStatus constant, because Enum.valueOf
            // throws for any other name and for null.
            String action = intent.getStringExtra("key_download_action");
            DownloadEntity entity = (DownloadEntity) (intent.getSerializableExtra("key_download_entry"));
            switch (DownloadStatus.valueOf(action)) {
                // Pause, timeout and neterror requests are all handled the same way, as a pause.
                case pause:
                case timeout:
                case neterror:
                    pauseDownload(entity);
                    break;
                case cancel:
                    cancelDownload(entity);
                    break;
                // Add and resume set and dispatch the status first, so listeners see the request
                // before the entity is started or queued.
                case add:
                    entity.setStatus(DownloadStatus.add);
                    DownloadStatusManager.getInstance().dispatch(entity);
                    addDownload(entity, true);
                    break;
                case resume:
                    entity.setStatus(DownloadStatus.resume);
                    DownloadStatusManager.getInstance().dispatch(entity);
                    resumeDownload(entity);
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 暂停下载
     */
    private synchronized void pauseDownload(DownloadEntity entity) {
        // The running task is stopped through DataChanger.cancelTask, and then the entity is
        // stored with status pause and announced.
        if (entity != null) {
            DownloadTask task = DataChanger.getInstance().getTasks().get(entity.getUrl());
            if (task != null)
                entity.setStatus(DownloadStatus.pause);
            DataChanger.getInstance().cancelTask(entity.getUrl());
            entity.setStatus(DownloadStatus.pause);
            DownloadDao.getInstance(this).saveEntity(entity);
            DataChanger.getInstance().notifyEntityChanged(entity);
        }
        Utils.logError(DownloadService.class.getSimpleName(), "pauseDownload==>" + entity);
    }

    /**
     * 添加下载
     */
    private synchronized void addDownload(DownloadEntity entity, boolean isNeedStartNotification) {
        // A stored record for the same URL replaces the passed entity, so its saved progress, size
        // and ETag are reused; only a new download gets a start time.
        DownloadEntity _entity = DownloadDao.getInstance(this).getEntityById(entity.getUrl());
        if (_entity != null) {
            entity = _entity;
        } else {
            entity.setStart(System.currentTimeMillis());
        }

        // Concurrency limit: with three tasks already in the map, a fourth add is saved as waiting
        // and started later by removeAndCheckNext when a slot frees.
        if (DataChanger.getInstance().getTasks().size() >= 3) {
            entity.setStatus(DownloadStatus.waiting);
            DataChanger.getInstance().getEntities().put(entity.getUrl(), entity);
            DownloadDao.getInstance(this).saveEntity(entity);
            DataChanger.getInstance().notifyEntityChanged(entity);
        } else {
            startDownload(entity);
        }
        Utils.logError(DownloadService.class.getSimpleName(), "addDownload==>" + entity);
        EventBus.getDefault().post(new EBDownloadStatus("download"));

        // resumeDownload passes false, so only a fresh add refreshes the downloading notification.
        if (isNeedStartNotification)
            NotificationUtils.showDownloadingNotification(this);
    }

    /**
     * 重新下载
     */
    private synchronized void resumeDownload(DownloadEntity entity) {
        addDownload(entity, false);

        Utils.logError(DownloadService.class.getSimpleName(), "resumeDownload==>" + entity);
    }

    /**
     * 取消下载
     */
    private synchronized void cancelDownload(DownloadEntity entity) {
        // A running task is only flagged to cancel; its thread notices at its next read and
        // reports cancel, which deletes the file and record. A waiting entity has no task and is
        // only taken out of the entity map.
        DownloadTask task = DataChanger.getInstance().getTasks().get(entity.getUrl());
        if (task != null) {
            task.cancel();
            DataChanger.getInstance().getTasks().remove(entity.getUrl());
            DataChanger.getInstance().notifyEntityChanged(entity);
        }
        if (entity != null) {
            DataChanger.getInstance().getEntities().remove(entity.getUrl());
            DataChanger.getInstance().notifyEntityChanged(entity);
        }

        Utils.logError(DownloadService.class.getSimpleName(), "cancelDownload==>" + entity);
        // The delete event carries the name, platform, URL and package name, plus the pluggable
        // flag set below.
        EBDownloadStatus eb = new EBDownloadStatus("delete",entity.getName(),
                entity.getPlatform(), entity.getUrl(), entity.getPackageName());
        eb.setPluggable(entity.isPluggable()); 
        EventBus.getDefault().post(eb);

        // 取消下载，通知栏也取消
        Integer id = notificationIds.get(entity.getUrl());
        // Only downloads that reached done have an id in notificationIds.
        if (id != null) {
            ((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).cancel(id);
        }
        NotificationUtils.showDownloadingNotification(this);
    }

    /**
     * 开始下载
     */
    private synchronized void startDownload(DownloadEntity entity) {
        // The status and entity entry are set before the task starts, and the task is put into the
        // map after start, so the map size counts it against the three-task limit.
        entity.setStatus(DownloadStatus.downloading);
        DataChanger.getInstance().getEntities().put(entity.getUrl(), entity);
        DownloadTask task = new DownloadTask(handler, entity, this);
        task.start();
        DataChanger.getInstance().getTasks().put(entity.getUrl(), task);
        DownloadDao.getInstance(this).saveEntity(entity);
        DataChanger.getInstance().notifyEntityChanged(entity);

        Utils.logError(DownloadService.class.getSimpleName(), "startDownload==>" + entity);
    }

    /**
     * 移除当前任务，检查下一个任务是否需要启动
     */
    private synchronized void removeAndCheckNext(DownloadEntity entity) {
        // Starts at most one waiting entity, the first found in the map's iteration order, so each
        // removal frees one slot for one entity; the log below is reached only when nothing is
        // waiting.
        DataChanger.getInstance().getTasks().remove(entity.getUrl());
        DataChanger.getInstance().getEntities().remove(entity.getUrl());
        for (Map.Entry<String, DownloadEntity> item : DataChanger.getInstance().getEntities().entrySet()) {
            if (DownloadStatus.waiting.equals(item.getValue().getStatus())) {
                startDownload(item.getValue());
                return;
            }
        }

        Utils.logError(DownloadService.class.getSimpleName(), "removeAndCheckNext==>" + entity);
    }
}
