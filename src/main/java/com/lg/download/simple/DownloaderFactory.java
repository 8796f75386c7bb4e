/*
 * Zero-argument function that returns the DownloadScheduler singleton; SimpleDownloadManager
 * passes INSTANCE to LazyKt.lazy, so the lookup happens on first use only.
 */
package com.lg.download.simple;

import com.lg.ndownload.DownloadScheduler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloaderFactory extends Lambda<DownloadScheduler> implements Function0<DownloadScheduler> {

    public static final DownloaderFactory INSTANCE = new DownloaderFactory();

    public DownloaderFactory() {
        super(0);
    }

    @Override
    public final DownloadScheduler invoke() {
        return DownloadScheduler.getInstance();
    }
}
