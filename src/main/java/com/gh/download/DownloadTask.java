/*
 * Connects one DownloadThread to the service. The thread calls onProgress and onStatusMessage on
 * its worker thread, and the task updates the shared DownloadEntity, saves it through DownloadDao
 * and posts it to the service handler. Progress goes out as what 0 and only when the percentage,
 * rounded to one decimal, has grown; status changes go out as what 1. start must run before pause
 * or cancel, since those write to the thread it creates.
 */
package com.gh.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.gh.common.util.FileUtils;
import com.gh.common.util.Utils;

import java.text.DecimalFormat;

public class DownloadTask implements DownloadListener {

    private DownloadThread thread;
    private Handler handler;
    private DownloadEntity entity;
    private Context context;

    /**
     * Last percentage posted to the handler; only a larger value causes another message and
     * database save.
     */
    private double percent;
    private long totalSize;
    private long downloadedSize;

    /**
     * Start of the current speed window, in milliseconds; 0 at first, so the first progress call
     * always opens a window.
     */
    private long lastUpdateTime;
    /**
     * Bytes counted in the current speed window.
     */
    private long bytesSinceUpdate;

    public DownloadTask(Handler handler, DownloadEntity entity, Context context) {
        this.entity = entity;
        this.handler = handler;
        this.context = context;
        DownloadEntity _entity = DownloadDao.getInstance(context).getEntityById(entity.getUrl());

        if (_entity != null && _entity.getSize() != 0) {
            totalSize = _entity.getSize();
            // Seeds percent from the saved progress, for example progress 50 of size 200 gives 25,
            // so callbacks below that value post nothing.
            percent = (int) (entity.getProgress() * 100L / totalSize);
            Utils.logError(DownloadTask.class.getSimpleName(), "DownloadTask==>历史下载任务，初始化数据");
        } else {
            downloadedSize = 0;
            percent = 0d;
        }
    }

    public void start() {
        // Reloads the stored record, replacing the entity passed to the constructor, so the thread
        // works on the saved progress, size and ETag.
        DownloadEntity _entity = DownloadDao.getInstance(context).getEntityById(entity.getUrl());
        if (_entity != null) {
            entity = _entity;
            entity.setStatus(DownloadStatus.downloading);
            Utils.logError(DownloadTask.class.getSimpleName(), "start==>load from history:" + entity.getUrl() + "--" + entity.getProgress() + "," + entity.getSize());
            downloadedSize = entity.getProgress();
            percent = entity.getPercent();
        } else {
            Utils.logError(DownloadTask.class.getSimpleName(), "start==>First log into history!");
        }
        thread = new DownloadThread(context, entity, this);
        // 10 is Thread.MAX_PRIORITY.
        thread.setPriority(10);
        thread.start();
    }

    @Override
    public synchronized void onProgress(long progress, int bytes) {
        // progress is the absolute file length reported by the thread, not a delta; bytes is the
        // size of the last chunk.
        this.downloadedSize = progress;

        // 进度
        double progressPercent = 0;
        if (entity.getSize() != 0) {
            // Example: 1,234,567 of 5,000,000 bytes gives 24.69134, which the "#.0" pattern
            // formats and parses back as 24.7; with no known size the percentage stays 0.
            double p = this.downloadedSize * 100d / entity.getSize();
            DecimalFormat df = new DecimalFormat("#.0");
            progressPercent = Double.parseDouble(df.format(p));
        }

        entity.setProgress(downloadedSize);
        if (progressPercent == 100)
            entity.setPercent(100);
        else
            entity.setPercent(progressPercent);

        // 刷新页面
        if (progressPercent > percent) {
            percent = progressPercent;
            Message message = handler.obtainMessage();
            // Any pending progress message on the shared handler is dropped before the new one is
            // queued, so only the newest update waits to be handled.
            handler.removeMessages(0);
            message.what = 0;
            message.obj = entity;
            handler.sendMessage(message);

            // 保存数据库
            DownloadDao.getInstance(context).saveEntity(entity);
        }

        // 1秒存一次数据
        if (System.currentTimeMillis() - lastUpdateTime > 1000) {
            // Once more than 1000 ms have passed, speed is the bytes counted in the window divided
            // by 1000 and the window restarts; chunks arriving in between only add to the count.
            long speed = bytesSinceUpdate / 1000;
            if (speed < 0)
                entity.setSpeed(0);
            else
                entity.setSpeed(speed);
            lastUpdateTime = System.currentTimeMillis();
            bytesSinceUpdate = 0;

            // 保存数据库
            DownloadDao.getInstance(context).saveEntity(entity);
        } else
            bytesSinceUpdate += bytes;

        Utils.logError(DownloadTask.class.getSimpleName(), "onProgressChanged==>" + entity.getName() + "**" + entity.getPercent() + "%**" + entity.getSpeed() + "k/s");
    }

    @Override
    public void onStatusChanged(DownloadStatus status) {
        onStatusMessage(status, null);
    }

    @Override
    public void onStatusMessage(DownloadStatus status, String message) {
        // 取消、劫持或未找到，删文件和数据
        if (status == DownloadStatus.cancel ||
                status == DownloadStatus.hijack ||
                status == DownloadStatus.notfound) {
            // Cancel, hijack and notfound reset progress and delete both the partial file and the
            // stored record, so a later add starts from byte zero; the record is not saved again
            // below.
            entity.setProgress(0);
            entity.setPercent(0);
            if (status == DownloadStatus.hijack) {
                entity.setError(message);
            }
            FileUtils.deleteFile(entity.getPath());
            DownloadDao.getInstance(context).deleteEntity(entity.getUrl());
            Utils.logError(DownloadTask.class.getSimpleName(), "onStatusChanged==>" + entity.getUrl() + " is calcled!");
        }

        // 完成
        if (status == DownloadStatus.done) {
            entity.setSpeed(0);
            entity.setProgress(entity.getSize());
            entity.setPercent(100);
            entity.setEnd(System.currentTimeMillis());
        }

        // 暂停
        if (status == DownloadStatus.pause) {
            entity.setSpeed(0);
        }

        // 超时或网络错误
        if (status == DownloadStatus.timeout || status == DownloadStatus.neterror) {
            entity.setError(message);
            // The task removed from the shared map is normally this one, and pause flags its
            // thread so the read loop stops.
            DownloadTask task = DataChanger.getInstance().getTasks().remove(entity.getUrl());
            if (task != null)
                task.pause();
        }

        // The status is applied after the per-state changes, and the what 1 message below lets the
        // service decide whether to free the slot.
        entity.setStatus(status);
        if (status != DownloadStatus.cancel && status != DownloadStatus.hijack && status != DownloadStatus.notfound)
            DownloadDao.getInstance(context).saveEntity(entity);
        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.obj = entity;
        handler.sendMessage(msg);
        Utils.logError(DownloadTask.class.getSimpleName(), "onStatusChanged:" + status);
    }

    public void pause() {
        // Pause and cancel only set a flag that the thread checks after each chunk; they return at
        // once, and a NullPointerException follows if start was never called.
        thread.setStatus(DownloadStatus.pause);
    }

    public void cancel() {
        thread.setStatus(DownloadStatus.cancel);
    }

    public DownloadEntity getEntity() {
        return entity;
    }
}
