/*
 * Callback for one download's error, progress, size, speed and status events, using host-side
 * enums.
 */
package com.va.host.download;

import androidx.annotation.NonNull;

public interface IDownloadListener {
    void onError(@NonNull DownloadError downloadError);

    void onProgress(float v);

    void onSizeReceived(long l);

    void onSpeedChanged(float v);

    void onStatusChanged(@NonNull DownloadStatus downloadStatus);
}
