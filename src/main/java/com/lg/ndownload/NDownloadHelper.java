package com.lg.ndownload;

import android.content.Context;

/**
 * Start-up step of the download engine that HaloApp runs with its core components. The engine
 * classes it would configure (DownloadEngine, DownloadConfig) are not in the first commit, so it
 * starts nothing more.
 */
public final class NDownloadHelper {
    public static void init(Context context) {
    }
}
