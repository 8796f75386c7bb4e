/*
 * Callbacks for one download: total size, progress, speed, status changes and errors.
 */
package app.download7;

import com.va.host.download.DownloadError;
import com.va.host.download.DownloadStatus;

/**
 * Download progress and status listener
 */
public interface DownloadListener {
    void onSizeReceived(long size);

    void onProgress(float progress);

    void onSpeedChanged(float speed);

    void onStatusChanged(@org.jetbrains.annotations.NotNull DownloadStatus status);

    void onError(@org.jetbrains.annotations.NotNull DownloadError error);
}
