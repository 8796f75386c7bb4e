/*
 * Callbacks through which a download reports status changes, progress with speed, and a status
 * with a message.
 */
package com.gh.download;

public interface DownloadListener {
	public void onStatusChanged(DownloadStatus status);

	public void onProgress(long progress, int speed);

	public void onStatusMessage(DownloadStatus status, String message);
}
