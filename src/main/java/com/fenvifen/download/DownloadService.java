/*
 * Runs an Android service that takes download commands from start intents and keeps at most three
 * downloads running at once. onStartCommand reads an action name and a serialized entry, resets
 * the stored record, then dispatches to add, resume, cancel, pause or subscribe. Running tasks and
 * known entries live in the DownloadTaskManager singleton, keyed by URL. Each change is saved
 * through DownloadDao and reported through notifyChanged or DownloadObservable. When a task
 * finishes, onTaskFinished starts the next waiting entry. The methods that change the queue are
 * synchronized on the service instance.
 */
package com.fenvifen.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.gh.download.DownloadDao;
import downloader.DownloadEntry;
import app.download.DownloadFragment.DownloadHandler;
import downloader.DownloadObservable;
import com.gh.download.DownloadTask;
import downloader.DownloadTaskManager;
import downloader.NotificationHelper;

import java.util.Random;

public class DownloadService extends Service {

    public static String channelId = "Halo_Download";
    public NotificationHelper mNotificationHelper;
    /**
     * Passed to every DownloadTask created in start; its pending callbacks are cleared in
     * onDestroy.
     */
    public DownloadHandler handler = new DownloadHandler(this);


    public synchronized void add(DownloadEntry entry) {
        DownloadTaskManager dtm = DownloadTaskManager.INSTANCE;
        // With two tasks running a third entry starts at once; with three, the entry is saved as
        // waiting and stays queued until onTaskFinished picks it up.
        if (dtm.getTasks().size() < 3) {
            start(entry);
        } else {
            entry.setStatus(DownloadAction.waiting);
            dtm.getEntries().put(entry.getUrl(), entry);
            DownloadDao.getInstance(this).save(entry);
            dtm.notifyChanged(entry);
        }
        // Fires in both branches, so observers hear of the entry whether it started or was queued.
        DownloadObservable.getInstance().notifyAdded(entry);
    }


    public synchronized void cancel(DownloadEntry entry) {
        DownloadTaskManager dtm = DownloadTaskManager.INSTANCE;
        DownloadTask temp = dtm.getTasks().get(entry.getUrl());
        if (temp != null) {
            temp.cancel();
            dtm.getTasks().remove(entry.getUrl());
            dtm.notifyChanged(entry);
        }
        // Runs even when no task exists, so a waiting or subscribed entry is also dropped; if a
        // task was cancelled, notifyChanged fires twice.
        dtm.getEntries().remove(entry.getUrl());
        dtm.notifyChanged(entry);
        DownloadObservable.getInstance().notifyCancelled(entry);
    }

    // Non-zero random id for the service notification
    public final int randomId() {
        // nextInt may return any int, negative ones included; only zero is drawn again.
        int id = new Random().nextInt();
        if (id != 0) {
            return id;
        } else {
            return randomId();
        }
    }

    public synchronized void pause(DownloadEntry entry) {
        if (entry == null) {
            return;
        }
        DownloadTaskManager dtm = DownloadTaskManager.INSTANCE;
        DownloadTask temp = dtm.getTasks().get(entry.getUrl());
        if (temp != null) {
            entry.setStatus(DownloadAction.pause);
            temp.pause();
        }
        dtm.releaseTask(entry.getUrl());

        // Set again outside the check so an entry with no running task is still marked paused and
        // saved.
        entry.setStatus(DownloadAction.pause);
        DownloadDao.getInstance(this).save(entry);
        dtm.notifyChanged(entry);
    }

    public synchronized void onTaskFinished(DownloadEntry decEntry) {
        DownloadTaskManager dtm = DownloadTaskManager.INSTANCE;
        dtm.getTasks().remove(decEntry.getUrl());
        dtm.getEntries().remove(decEntry.getUrl());

        // Only the first waiting entry found in the map's iteration order is started, one per
        // finished task, which keeps the running count at its limit.
        for (DownloadEntry entry : dtm.getEntries().values()) {
            if (DownloadAction.waiting.equals(entry.getStatus())) {
                entry.setStatus(DownloadAction.resume);
                start(entry);
                return;
            }
        }
    }

    /**
     * Goes through add, so a resumed download obeys the three-task limit and may be queued as
     * waiting.
     */
    public synchronized void resume(DownloadEntry entry) {
        add(entry);
    }


    public synchronized void start(DownloadEntry entry) {

        DownloadTaskManager dtm = DownloadTaskManager.INSTANCE;
        DownloadTask temp = dtm.getTasks().get(entry.getUrl());
        // A URL that already has a task is ignored, so no second task runs for the same download.
        if (temp != null) {
            return;
        }
        dtm.notifyChanged(entry);
        // Keeps the status the entry had before this call in its meta map, since the next line
        // overwrites it with downloading.
        entry.getMeta().put("download_startup_status_key", entry.getStatus().getStatus());
        entry.setStatus(DownloadAction.downloading);
        dtm.getEntries().put(entry.getUrl(), entry);

        DownloadTask task = new DownloadTask(handler, entry, this);
        task.start();
        // The task is registered only after start() has been called on it.
        dtm.getTasks().put(entry.getUrl(), task);

        DownloadDao.getInstance(this).save(entry);
        dtm.notifyChanged(entry);
    }


    public final void showNotification(int id) {
        // Below API 26 nothing is shown; on newer versions the channel is created before the
        // notification that uses it is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "Halo Download", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Notification notification = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(2131231637)
                    .build();
            // The helper is assigned in onCreate, so before that point this call does nothing.
            if (mNotificationHelper != null) {
                mNotificationHelper.show(id, notification);
            }
        }
    }

    public final void cancelNotification(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mNotificationHelper != null) {
                mNotificationHelper.dismiss(id);
            }
        }
    }


    /**
     * Records and saves the entry without starting a task or checking the running limit.
     */
    public synchronized void subscribe(DownloadEntry entry) {
        DownloadTaskManager dtm = DownloadTaskManager.INSTANCE;
        dtm.getEntries().put(entry.getUrl(), entry);
        DownloadDao.getInstance(this).save(entry);
        dtm.notifyChanged(entry);
        DownloadObservable.getInstance().notifyAdded(entry);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationHelper = new NotificationHelper(this, getApplication());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int id = randomId();
        // A null intent, or one with no extras, skips command handling and only shows the
        // notification.
        if (intent != null && intent.getExtras() != null) {
            if ("start_foreground".equals(intent.getStringExtra("service_action"))) {
                showNotification(id);
            }
            String result = intent.getStringExtra("key_download_action");
            if (!TextUtils.isEmpty(result)) {
                DownloadAction action = DownloadAction.valueOf(result);
                DownloadEntry entry = (DownloadEntry) intent.getSerializableExtra("key_download_entry");
                // Looked up before resetEntry runs; an entry with no stored record gets its start
                // time set to now.
                DownloadEntry temp = DownloadDao.getInstance(this).get(entry.getUrl());
                if (temp == null) {
                    entry.setStartTime(System.currentTimeMillis());
                }
                if (action != null) {
                    entry.setStatus(action);
                }
                // Clears any error left from an earlier attempt before the action runs.
                entry.setError("");
                DownloadDao.getInstance(this).resetEntry(entry.getUrl());
                switch (action) {
                    case subscribe:
                        subscribe(entry);
                        break;
                    case add:
                        add(entry);
                        break;
                    case resume:
                        resume(entry);
                        break;
                    case cancel:
                        cancel(entry);
                        break;
                    // Pause, timeout and network error all end in the same paused state.
                    case pause:
                    case timeout:
                    case neterror:
                        pause(entry);
                        break;
                }
            }
        } else {
            showNotification(id);
        }
        // Dismissed with the same id at the end of every call, so the notification lasts only
        // while the command is handled.
        cancelNotification(id);
        // The system will not restart this service on its own after killing it.
        return START_NOT_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
