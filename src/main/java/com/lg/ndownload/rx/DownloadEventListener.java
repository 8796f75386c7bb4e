package com.lg.ndownload.rx;

import java.net.URLConnection;

import com.lg.ndownload.DownloadRequest;
import com.va.host.download.DownloadError;
import com.va.host.download.DownloadStatus;

/**
 * The per-task events of the download engine, as com.lg.ndownload.DownloadTask posts them to the
 * request's resolver. Each call names the task by its request's unique id.
 */
public interface DownloadEventListener {
    void onError(String id, DownloadError error, Exception exception);

    void onStatusChanged(String id, DownloadStatus status);

    void onSpeedChanged(String id, float speed);

    void onCompleted(String id, long elapsedTime);

    void onProgress(String id, float progress);

    void onProgressSaved(String id, float progress);

    void onUrlRedirected(String id, URLConnection connection, String newUrl);

    void onUrlRedirecting(String id, URLConnection connection, DownloadRequest request);

    void onContentLengthResolved(String id, long contentLength);

    void onThreadCountResolved(String id, int threadCount);
}
