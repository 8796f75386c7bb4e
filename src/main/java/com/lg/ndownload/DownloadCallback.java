package com.lg.ndownload;

import java.net.URLConnection;

import com.va.host.download.DownloadError;
import com.va.host.download.DownloadStatus;

/**
 * The per-task events of the download engine, handed to the request as its resolver
 * (DownloadRequest.getResolver / DownloadRequestBuilder.setResolver). Each call names the task by
 * its request's unique id. app.download7.DownloadMessageHandler implements it.
 */
public interface DownloadCallback {
    void onConnected(String id, URLConnection connection, DownloadRequest request);

    void onTotalBytesKnown(String id, long total);

    void onFileProgress(String id, float progress);

    void onProgress(String id, float progress);

    void onError(String id, DownloadError error, Exception exception);

    void onRetryCount(String id, int retryNo);

    void onRedirected(String id, URLConnection connection, String newUrl);

    void onStatusChanged(String id, DownloadStatus status);

    void onSpeed(String id, float speed);

    void onSize(String id, long size);
}
