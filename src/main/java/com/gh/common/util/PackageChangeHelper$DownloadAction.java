/*
 * Zero-argument callback that holds one download task and, when invoked, reports a restart-source
 * click for that task to the analytics tracker and then returns Unit.
 */
package com.gh.common.util;

import helper.AnalyticsTracker;

import com.gh.download.DownloadEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PackageChangeHelper$DownloadAction extends Lambda implements Function0 {
    public final DownloadEntity downloadEntity;

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public PackageChangeHelper$DownloadAction(DownloadEntity downloadEntity) {
        // Passing 0 gives the lambda an arity of zero, which matches the Function0 interface.
        super(0);
        this.downloadEntity = downloadEntity;
    }

    public final void execute() {
        AnalyticsTracker.INSTANCE.trackRestartSourceClick(this.downloadEntity, "游戏下载");
    }
}
