/*
 * Zero-argument callback that opens the download manager from the stored activity with source
 * "HUD" and then reports a restart click for the stored download task. Both fields are captured at
 * construction and read only in execute.
 */
package com.gh.common.util;

import android.app.Activity;

import app.analytics.GameRouter;

import helper.AnalyticsTracker;

import com.gh.download.DownloadEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PackageChangeHelper$DownloadHudAction extends Lambda implements Function0 {
    public final Activity activity;
    public final DownloadEntity downloadEntity;

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public PackageChangeHelper$DownloadHudAction(Activity activity, DownloadEntity downloadEntity) {
        // Passing 0 gives the lambda an arity of zero, which matches Function0.
        super(0);
        this.activity = activity;
        this.downloadEntity = downloadEntity;
    }

    public final void execute() {
        GameRouter.openDownloadManager(this.activity, "HUD");
        AnalyticsTracker.INSTANCE.trackRestartClick(this.downloadEntity, "游戏下载");
    }
}
