/*
 * Runs the download queue as a started service: intents carry either a service action or a
 * DownloadStatus name plus a DownloadEntity, and onStartCommand routes them to add, subscribe,
 * resume, pause or cancel. The task methods are synchronized on the service and share the
 * running-URL set held by NDataChanger. That set caps addTask at three concurrent downloads and
 * leaves further entries saved as waiting until resumeWaitingTask promotes one. State changes are
 * saved through DownloadDao and pushed to NDataChanger, and DownloadManager is told of starts and
 * deletions. The service also shows a floating download icon, or first an overlay-permission
 * prompt, and a low-importance ongoing notification.
 */
package com.gh.ndownload;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ThreadUtils;
import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SplashScreenActivity;

import java.util.List;

import download.bridge.NDataChanger;
import download.bridge.NDownloadBridge;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;
import com.gh.download.DownloadDao;
import download.NotificationHelper;

import core.AppExecutors;

import app.download.suspend.SuspendIconController;
import app.download.suspend.ElleLioController;

import ellelio.NDownloadElleLioHelper;

import app.crash.GlobalActivityState;

import app.download4.DownloadManager;

public class NDownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding returns no interface.
        return null;
    }

    /**
     * Extra key read by onStartCommand. The two foreground actions still fall through to the
     * download-status handling, while the suspend-window action returns early.
     */
    public static final String EXTRA_SERVICE_ACTION = "service_action";
    public static final String ACTION_START_FOREGROUND = "start_foreground";
    public static final String ACTION_STOP_FOREGROUND = "stop_foreground";
    public static final String ACTION_SHOW_SUSPEND_WINDOW = "action_show_suspend_window";

    /** 下载通知ID */
    public static final int NOTIFICATION_ID = 18746;

    public NotificationHelper notificationHelper;
    public SuspendIconController elleLio;
    public ElleLioController overlayPermissionDialog;

    /**
     * Set in onCreate and cleared in onDestroy, so callers of getInstance must handle null.
     */
    public static NDownloadService instance;

    // 获取Service实例对象，Service未创建或已销毁时为null
    public static @Nullable NDownloadService getInstance(){
        return instance;
    }



    /**
     * 添加下载任务，正在下载的任务已达3个时进入等待状态
     * @param entry 任务entry
     */
    public synchronized void addTask(DownloadEntity entry) {
        NDataChanger dataChanger = NDataChanger.INSTANCE;
        // With three URLs already running, the new entry is saved as waiting and only broadcast,
        // and it starts later through resumeWaitingTask. Example: with two running, the entry
        // starts at once and becomes the third.
        if (dataChanger.getUrls().size() >= 3) {
            entry.setStatus(DownloadStatus.waiting);
            DownloadDao.getInstance(this).saveEntity(entry);
            dataChanger.enqueue(entry);
        } else {
            startTask(entry);
        }
        // Reached in both branches, so DownloadManager also records queued entries as started.
        DownloadManager.getManager().onTaskStarted(entry);
    }

    /**
     * 订阅任务：保存并通知更新
     * @param entry 任务entry
     */
    public synchronized void subscribeTask(DownloadEntity entry) {
        // Saves and broadcasts the entry with the status set by onStartCommand, without touching
        // the running set or the bridge.
        DownloadDao.getInstance(this).saveEntity(entry);
        NDataChanger.INSTANCE.enqueue(entry);
        DownloadManager.getManager().onTaskStarted(entry);
    }

    /**
     * 真正开始下载任务
     * @param entry 任务entry
     */
    public synchronized void startTask(DownloadEntity entry) {
        NDataChanger dataChanger = NDataChanger.INSTANCE;
        // The URL set also serves as the running-task guard, so a second start for a URL already
        // downloading does nothing.
        if (!dataChanger.getUrls().contains(entry.getUrl())) {
            showElleLioAsync(entry);
            dataChanger.enqueue(entry);
            // The status held before the switch to downloading, for example waiting or resume, is
            // kept in the entry's meta.
            entry.getMeta().put("download_startup_status_key", entry.getStatus().name());
            entry.setStatus(DownloadStatus.downloading);
            // Marked as running before the bridge call, so the next addTask counts this URL.
            dataChanger.getUrls().add(entry.getUrl());
            DownloadDao.getInstance(this).saveEntity(entry);
            NDownloadBridge.INSTANCE.startDownload(entry);
            dataChanger.enqueue(entry);
        }
    }

    /**
     * 继续任务，按添加任务处理
     * @param entry 任务entry
     */
    public synchronized void resumeTask(DownloadEntity entry) {
        // Passes through the three-task limit again, so a resumed entry can end up waiting.
        addTask(entry);
    }

    /**
     * 暂停任务（暂停、超时、网络错误、磁盘错误等状态）
     * @param entry 任务entry
     */
    public synchronized void pauseTask(DownloadEntity entry) {
        // onStartCommand also routes timeout, neterror, diskioerror and diskisfull here, but the
        // status is overwritten with pause, so the specific cause is not kept.
        if (entry == null) return;
        entry.setStatus(DownloadStatus.pause);
        NDownloadBridge.INSTANCE.stopDownload(entry.getUrl());
        // Frees a running slot; pausing does not promote a waiting task.
        NDataChanger.INSTANCE.removeUrl(entry.getUrl());
        DownloadDao.getInstance(this).update(entry, false);
    }

    /**
     * 移除已结束任务的url，并开始第一个等待中的任务
     * @param url url
     */
    public synchronized void resumeWaitingTask(String url) {
        // Removes the finished URL first; startTask then adds the promoted one, so one slot is
        // swapped for another.
        NDataChanger.INSTANCE.getUrls().remove(url);
        List<DownloadEntity> waitingTasks = DownloadManager.getManager().getPersistedTasks();
        // Persisted order decides which waiting task runs. Only the first match starts, and
        // nothing happens if no task is waiting.
        for (DownloadEntity waitingTaskEntity : waitingTasks) {
            if (DownloadStatus.waiting.equals(waitingTaskEntity.getStatus())) {
                // Set to resume before startTask, so the startup status saved in meta reads
                // resume.
                waitingTaskEntity.setStatus(DownloadStatus.resume);
                startTask(waitingTaskEntity);
                return;
            }
        }
    }

    /**
     * 删除下载任务
     * @param entry 任务entry
     */
    public synchronized void cancelTask(DownloadEntity entry) {
        NDataChanger dataChanger = NDataChanger.INSTANCE;
        // Only a running download is stopped in the bridge and removed from the set. A waiting or
        // paused entry is just broadcast and reported as deleted.
        if (dataChanger.getUrls().contains(entry.getUrl())) {
            NDownloadBridge.INSTANCE.cancelDownload(entry.getUrl());
            dataChanger.getUrls().remove(entry.getUrl());
            dataChanger.enqueue(entry);
        }
        dataChanger.enqueue(entry);
        DownloadManager.getManager().onTaskDeleted(entry);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        notificationHelper = new NotificationHelper(this, getApplication());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
        // Both overlays are created lazily, so either may still be null when the service stops.
        if (elleLio != null) {
            elleLio.hide();
        }
        if (overlayPermissionDialog != null) {
            overlayPermissionDialog.hide();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start with no extras only posts the notification. START_NOT_STICKY is returned on
        // every path, so the system does not recreate the service after killing it.
        if (intent == null || intent.getExtras() == null) {
            startForegroundNotification(NOTIFICATION_ID);
            return START_NOT_STICKY;
        }
        String serviceAction = intent.getStringExtra(EXTRA_SERVICE_ACTION);
        if (ACTION_START_FOREGROUND.equals(serviceAction)) {
            startForegroundNotification(NOTIFICATION_ID);
        } else if (ACTION_STOP_FOREGROUND.equals(serviceAction)) {
            stopForegroundNotification(NOTIFICATION_ID);
        }
        // The suspend-window action only shows the floating icon for the given entry and skips the
        // status handling.
        if (ACTION_SHOW_SUSPEND_WINDOW.equals(serviceAction)) {
            DownloadEntity pendingEntity = (DownloadEntity) intent.getSerializableExtra("key_download_entry");
            showElleLioAsync(pendingEntity);
            return Service.START_NOT_STICKY;
        }
        String status = intent.getStringExtra("key_download_action");
        if (!TextUtils.isEmpty(status)) {
            // valueOf throws IllegalArgumentException for a name that is not a DownloadStatus
            // constant. The entry extra must be present, since its URL is read next.
            DownloadStatus downloadStatus = DownloadStatus.valueOf(status);
            DownloadEntity downloadEntity = (DownloadEntity) intent.getSerializableExtra("key_download_entry");
            // Lookup by URL: no saved record means a first start, so the start time is stamped,
            // while existing records keep their original start.
            DownloadEntity entity = DownloadDao.getInstance(this).getEntityById(downloadEntity.getUrl());
            if (entity == null) {
                // 第一次开始
                downloadEntity.setStart(System.currentTimeMillis());
            }
            downloadEntity.setStatus(downloadStatus);
            // Any earlier error text is cleared before the entry is passed on, whatever the new
            // status.
            downloadEntity.setError("");
            DownloadManager.getManager().recordTouch(downloadEntity.getUrl(), System.currentTimeMillis());
            // Statuses without a case here leave the entry unhandled beyond the touch record
            // above.
            switch (downloadStatus) {
                case add:
                    addTask(downloadEntity);
                    break;
                case subscribe:
                    subscribeTask(downloadEntity);
                    break;
                case resume:
                    resumeTask(downloadEntity);
                    break;
                case pause:
                case timeout:
                case neterror:
                case diskioerror:
                case diskisfull:
                    pauseTask(downloadEntity);
                    break;
                case cancel:
                    cancelTask(downloadEntity);
                    break;
            }
        }
        return Service.START_NOT_STICKY;
    }

    public final void showElleLioAsync(final DownloadEntity pendingEntity) {
        // 不在主线程时切换到主线程显示悬浮窗
        if (ThreadUtils.isMainThread()) {
            showElleLioForEntry(pendingEntity);
        } else {
            AppExecutors.mainExecutor().execute(() -> showElleLioOnMainThread(pendingEntity));
        }
    }

    private void showElleLioOnMainThread(final DownloadEntity pendingEntity) {
        showElleLioForEntry(pendingEntity);
    }

    public final void showElleLioForEntry(final DownloadEntity pendingEntity) {
        // NDownloadElleLioHelper decides for each entry whether anything is shown. When it skips,
        // neither the icon nor the permission prompt appears.
        if (NDownloadElleLioHelper.shouldSkip(getApplicationContext(), pendingEntity)) {
            return;
        }
        if (NDownloadElleLioHelper.canDrawOverlays(getApplicationContext())) {
            showElleLioView();
        } else {
            // 没有悬浮窗权限时，在当前页面弹出权限提示
            Activity topActivity = GlobalActivityState.INSTANCE.getCurrentActivity();
            // The prompt is not shown again once markOverlayPermissionShown has run. It is also
            // not shown over the splash screen or when no activity is current.
            if (NDownloadElleLioHelper.wasOverlayPermissionShown() || topActivity == null || topActivity instanceof SplashScreenActivity) {
                return;
            }
            showOverlayPermissionDialog(topActivity, pendingEntity);
        }
    }

    public final void showOverlayPermissionDialog(final Activity topContext, final DownloadEntity pendingEntity) {
        if (overlayPermissionDialog == null) {
            overlayPermissionDialog = new ElleLioController(getApplication());
            // The callback is set once, on first creation, and shows the floating icon when the
            // prompt is dismissed.
            overlayPermissionDialog.setDismissCallback(this::showElleLioView);
        }
        overlayPermissionDialog.setPendingEntity(pendingEntity);
        overlayPermissionDialog.attach(topContext);
        // Marked after attaching, so the next entry that lacks permission returns early at the
        // check in showElleLioForEntry.
        NDownloadElleLioHelper.markOverlayPermissionShown();
    }

    public final void showElleLioView() {
        // Created on first use with the application and then reused, so repeated calls only call
        // show again.
        if (elleLio == null) {
            elleLio = new SuspendIconController(getApplication());
        }
        elleLio.show();
    }

    /**
     * 显示下载中的常驻通知（Android 8.0及以上）
     */
    public final void startForegroundNotification(int notificationId) {
        // The builder needs a channel id, and channels exist only from API 26, so older devices
        // get no notification from this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent notificationIntent = new Intent(this, DownloadManagerActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A mutability flag is required for PendingIntents from Android 12. Tapping the
            // notification opens the download manager page in a new task.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            NotificationChannel serviceChannel = new NotificationChannel("download", "下载通知", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel with an existing id does not duplicate it, so this runs safely on
            // every call.
            manager.createNotificationChannel(serviceChannel);
            Notification notification = new NotificationCompat.Builder(this, "download")
                    .setContentTitle("光环助手")
                    .setContentText("光环助手正在下载游戏")
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)
                    .setGroup("download_group_key")
                    .setSmallIcon(R.mipmap.logo)
                    .build();
            // Posted through NotificationHelper under the fixed NOTIFICATION_ID, which
            // stopForegroundNotification later cancels.
            if (notificationHelper != null) {
                notificationHelper.showNotification(notificationId, notification);
            }
        }
    }

    /**
     * 移除下载通知
     */
    public final void stopForegroundNotification(int notificationId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationHelper != null) {
                notificationHelper.cancelNotification(notificationId);
            }
        }
    }

}
