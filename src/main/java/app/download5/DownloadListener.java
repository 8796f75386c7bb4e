package app.download5;

import downloadmodel.DownloadError;
import downloadmodel.DownloadStatus;

import annotations3.l_2;

/**
 * Callbacks for one download's progress, speed, status, errors and size.
 */
public interface DownloadListener {
  void onProgress(float progress);
  void onSpeedChanged(float speedKbps);
  void onStatusChanged(@l_2 DownloadStatus status);
  void onError(@l_2 DownloadError error);

  void onSizeReceived(long size);
}
