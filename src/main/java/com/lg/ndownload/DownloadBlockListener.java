/*
 * Callbacks through which ConnectTask and BlockDownloadTask report a download's connection result
 * and per-block progress to their owner.
 */
package com.lg.ndownload;

import java.net.URLConnection;

import com.va.host.download.DownloadError;
import com.va.host.download.DownloadStatus;

/**
 * What the connect and block tasks report back to their DownloadTask.
 */
public interface DownloadBlockListener {
    void onConnectionError(DownloadError error, Exception e);

    void onBlockError(int position, int blockIndex, DownloadError error, Exception e);

    void onBlockStatusChanged(int position, int blockIndex, DownloadStatus status);

    /**
     * currentBlockLength is the size of a single read, not a running total.
     */
    void onBlockProgress(int position, int blockIndex, long currentBlockLength);

    void onUrlRedirected(URLConnection conn, String newUrl);

    /**
     * ConnectTask calls this before it changes the request's URL, and calls onUrlRedirected after.
     */
    void onUrlRedirecting(URLConnection conn, DownloadRequest request);

    void onConnectionCompleted(long contentLength, boolean isRangeSupport);
}
