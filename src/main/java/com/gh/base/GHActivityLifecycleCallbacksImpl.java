/*
 * Keeps app-wide activity bookkeeping in step with the lifecycle: each created activity joins
 * AppManager's list and leaves it when destroyed while finishing, and resumed activities stay in
 * CurrentActivityHolder until paused. Once the app is initialized, resume and pause are also
 * reported to DataUtils, and resuming any screen except the splash rebuilds the download index.
 * Stopping any activity dismisses the Notifier.
 */
package com.gh.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.gh.common.notifier.Notifier;
import com.gh.common.util.DataUtils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.SplashScreenActivity;
import com.fenrovio.assistant.HaloApp;
import com.fenvifen.utils.AppManager;

public class GHActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks{
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppManager.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        CurrentActivityHolder.getActivities().add(activity);

        if (HaloApp.isInitialized(activity)) {
            DataUtils.onResume(activity);
            try {
                if (!(activity instanceof SplashScreenActivity)) {
                    DownloadManager manager = DownloadManager.getInstance(activity);
                    manager.rebuildEntityIndex();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        CurrentActivityHolder.getActivities().remove(activity);

        if(HaloApp.isInitialized(activity)) {
            DataUtils.onPause(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Notifier.dismiss();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // An activity destroyed without finishing, as on a configuration change, is not removed
        // here.
        if (activity.isFinishing()) {
            AppManager.getInstance().removeActivity(activity);
        }
    }
}
