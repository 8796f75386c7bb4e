/*
 * Receives a snapshot entity and its new status on every change.
 */
package com.va.host.download;

public interface GlobalStatusChangeListener {
    void accept(SimpleDownloadEntity entity, DownloadStatus status);
}
