/*
 * Runs as a WorkManager task: it asks DownloadManager, using the application context, to resume
 * all downloads and then reports success.
 */
package com.gh.download;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadWorker extends Worker {
    public DownloadWorker(Context mContext, WorkerParameters workerParams) {
        super(mContext, workerParams);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }

    @Override // androidx.work.Worker
    public ListenableWorker.Result doWork() {
        // Success is reported once resumeAll returns; no failure or retry result is ever produced
        // here.
        DownloadManager.getInstance(getApplicationContext()).resumeAll();
        ListenableWorker.Result result = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(result, "success()");
        return result;
    }
}
