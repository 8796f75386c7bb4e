package com.gh.common.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenrovio.assistant.HaloApp;
import com.gh.base.BaseActivity;

/**
 * Entrance helpers of the screens: the merged entrance text an intent carries, and starting a
 * screen again by its class name.
 */
public final class EntranceUtils {

    private EntranceUtils() {
    }

    /** The entrance and the path joined as BaseActivity.mergeEntranceAndPath does ("a+(b)"). */
    public static String mergeEntranceAndPath(String entrance, String path) {
        return BaseActivity.mergeEntranceAndPath(entrance, path);
    }

    /** Starts the activity of that class name with the extras, from the application (a new task). */
    public static void jumpActivity(String className, Bundle extras) {
        Context context = HaloApp.getInstance().getApplication();
        Intent intent = new Intent().setClassName(context, className);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
