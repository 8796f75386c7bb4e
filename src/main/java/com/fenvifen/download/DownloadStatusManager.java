/*
 * A single shared instance relays each DownloadEntity to every registered listener. For each
 * listener, dispatch picks exactly one callback from the entity's current status. The listener
 * list is copy-on-write, so a dispatch walks a snapshot and needs no lock.
 */
package com.fenvifen.download;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatusListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each download status change of the engine to the registered listeners (the download
 * manager), by the task's current status: added, stopped, finished, deleted or changed.
 */
public final class DownloadStatusManager {
    private static final DownloadStatusManager INSTANCE = new DownloadStatusManager();

    /**
     * Because dispatch iterates a snapshot, a listener added from another thread or from inside a
     * callback cannot throw ConcurrentModificationException; that new listener is first called on
     * the next dispatch.
     */
    private final List<DownloadStatusListener> listeners = new CopyOnWriteArrayList<>();

    private DownloadStatusManager() {
    }

    public static DownloadStatusManager getInstance() {
        return INSTANCE;
    }

    public void addListener(DownloadStatusListener listener) {
        // contains compares with equals, so registering the same listener twice leaves one entry
        // and one callback per dispatch.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void dispatch(DownloadEntity entity) {
        for (DownloadStatusListener listener : listeners) {
            // The status is read inside the loop, once for each listener.
            switch (entity.getStatus()) {
                // Three statuses share onTaskAdded, so a resumed task is reported to listeners as
                // added again.
                case add:
                case resume:
                case download:
                    listener.onTaskAdded(entity);
                    break;
                case done:
                    listener.onTaskFinished(entity);
                    break;
                case cancel:
                case delete:
                    listener.onTaskDeleted(entity);
                    break;
                case downloading:
                case waiting:
                case redirected:
                    listener.onTaskChanged(entity);
                    break;
                // Any status not named above falls here.
                default:
                    // paused, reserved or failed (network, disk, certificate, ...)
                    listener.onTaskStopped(entity);
                    break;
            }
        }
    }
}
