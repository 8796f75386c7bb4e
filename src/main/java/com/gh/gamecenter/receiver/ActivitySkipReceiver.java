/*
 * Handles the skip broadcast that asks to open the screen named in the "to" extra. When the app is
 * already running, intentClass turns the name into a class under com.gh.gamecenter and that
 * activity is started directly. Otherwise SplashScreenActivity is launched as a normal launcher
 * entry instead. In both cases intentControl copies the extras the target screen needs and writes
 * the resolved "to" name. The aliases NewsActivity, GameDetailsActivity and ViewImageActivity are
 * translated in both helpers.
 */
package com.gh.gamecenter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.gh.common.util.RunningUtils;
import com.gh.gamecenter.SplashScreenActivity;

public class ActivitySkipReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this action is handled; a broadcast with any other action starts nothing.
        if (intent.getAction().equals("com.gh.gamecenter.ACTIVITYSKIP")) {
            Bundle bundle = intent.getExtras();
            // RunningUtils decides between opening the target directly and a cold start through
            // the splash screen.
            if (RunningUtils.isRunning(context)) {
                String to = bundle.getString("to");
                // A missing or empty target starts nothing when the app is running.
                if (!TextUtils.isEmpty(to)) {
                    Class<?> intentClass = intentClass(to);
                    if (intentClass != null) {
                        Intent intent1 = new Intent(context, intentClass);
                        // A receiver's context is not an activity, so starting one from here needs
                        // the new-task flag.
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentControl(intent1, bundle);
                        context.startActivity(intent1);
                    }
                }
            } else {
                // Not running: the target is not resolved here but travels as the "to" extra, so
                // the splash screen starts even when the target is empty or unknown.
                Intent intent1 = new Intent(context, SplashScreenActivity.class);
                intent1.setAction("android.intent.action.MAIN");
                intent1.addCategory("android.intent.category.LAUNCHER");
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentControl(intent1, bundle);
                context.startActivity(intent1);
            }

        }
    }

    /**
     * Maps the three aliases to their current names, then loads the class by simple name, e.g.
     * "GameDetailsActivity" becomes com.gh.gamecenter.GameDetailActivity. A missing class is
     * printed and gives null, which makes onReceive start nothing.
     */
    private Class<?> intentClass(String to) {
        Class<?> intentClass = null;
        if ("NewsActivity".equals(to)) to = "NewsDetailActivity";
        if ("GameDetailsActivity".equals(to)) to = "GameDetailActivity";
        if ("ViewImageActivity".equals(to)) to = "ImageViewerActivity";
        try {
            intentClass = Class.forName("com.gh.gamecenter." + to);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return intentClass;
    }

    /**
     * Extras are chosen from the raw "to" value. News and game detail accept both the alias and
     * the current name, the image branch matches only ViewImageActivity, and an unmatched target
     * gets only "to".
     */
    private void intentControl(Intent intent, Bundle bundle) {
        String to = bundle.getString("to");
        if ("NewsActivity".equals(to) || "NewsDetailActivity".equals(to)) {
            intent.putExtra("newsId", bundle.getString("newsId"));
            intent.putExtra("entrance", bundle.getString("entrance"));
        } else if ("DownloadManagerActivity".equals(to)) {
            intent.putExtra("packageName", bundle.getString("packageName"));
        } else if ("GameDetailsActivity".equals(to) || "GameDetailActivity".equals(to)) {
            intent.putExtra("gameId", bundle.getString("gameId"));
            intent.putExtra("entrance", bundle.getString("entrance"));
        } else if ("SubjectActivity".equals(to)) {
            intent.putExtra("id", bundle.getString("id"));
            intent.putExtra("name", bundle.getString("name"));
            // Bundle defaults apply when a key is absent: false for "order" here and 0 for
            // "current" below.
            intent.putExtra("order", bundle.getBoolean("order"));
        } else if ("ViewImageActivity".equals(to)) {
            intent.putExtra("urls", bundle.getStringArrayList("urls"));
            intent.putExtra("current", bundle.getInt("current", 0));
            intent.putExtra("ScaleType", bundle.getString("ScaleType"));
        }
        // The outgoing "to" carries the resolved name, e.g. "NewsActivity" goes out as
        // "NewsDetailActivity"; any other value is passed on unchanged.
        if ("NewsActivity".equals(to)) {
            intent.putExtra("to", "NewsDetailActivity");
        } else if ("GameDetailsActivity".equals(to)) {
            intent.putExtra("to", "GameDetailActivity");
        } else if ("ViewImageActivity".equals(to)) {
            intent.putExtra("to", "ImageViewerActivity");
        } else {
            intent.putExtra("to", to);
        }
    }

}
