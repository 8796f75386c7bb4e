/*
 * Callbacks a download reports through: progress, speed in kbps, status changes, errors and the
 * received size, with status and error annotated non-null.
 */
package app.download5;

import com.va.host.download.DownloadError;
import com.va.host.download.DownloadStatus;

import org.jetbrains.annotations.NotNull;

public interface DownloadListener {
  void onProgress(float progress);
  void onSpeedChanged(float speedKbps);
  void onStatusChanged(@NotNull DownloadStatus status);
  void onError(@NotNull DownloadError error);

  void onSizeReceived(long size);
}
