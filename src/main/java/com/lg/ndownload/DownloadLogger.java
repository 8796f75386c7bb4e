package com.lg.ndownload;

import android.util.Log;

/**
 * Debug log of the download engine, each line tagged with the request's unique id.
 */
public final class DownloadLogger {
    public static final String TAG = "NDownload";

    private DownloadLogger() {
    }

    public static void log(DownloadRequest request, String message) {
        Log.d(TAG, "[" + (request == null ? null : request.getUniqueId()) + "] " + message);
    }
}
