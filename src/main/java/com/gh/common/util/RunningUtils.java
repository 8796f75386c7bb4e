package com.gh.common.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * What of this app is running, read from the activity manager's task list (which holds this app's
 * own tasks).
 */
public class RunningUtils {

    private static List<ActivityManager.RunningTaskInfo> getTasks(Context context, int max) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager == null ? null : manager.getRunningTasks(max);
    }

    /**
     * The class name of the activity on top of the front task, or null when no task is running.
     */
    public static String getTopActivity(Context context) {
        List<ActivityManager.RunningTaskInfo> tasks = getTasks(context, 1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return null;
        }
        return tasks.get(0).topActivity.getClassName();
    }

    /**
     * True while a task of this app (one whose base activity is of this package) is running.
     */
    public static boolean isRunning(Context context) {
        List<ActivityManager.RunningTaskInfo> tasks = getTasks(context, 100);
        if (tasks == null) return false;
        for (ActivityManager.RunningTaskInfo task : tasks) {
            ComponentName base = task.baseActivity;
            if (base != null && context.getPackageName().equals(base.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True while an activity of the class className is the base or the top of a running task.
     */
    public static boolean isActivityRunning(Context context, String className) {
        List<ActivityManager.RunningTaskInfo> tasks = getTasks(context, 100);
        if (tasks == null) return false;
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if ((task.baseActivity != null && className.equals(task.baseActivity.getClassName()))
                    || (task.topActivity != null && className.equals(task.topActivity.getClassName()))) {
                return true;
            }
        }
        return false;
    }
}
