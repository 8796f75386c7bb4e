package com.fenvifen.utils;

import android.content.Context;
import android.util.Log;

import com.fenvifen.utils.toast.ToastHelper;

/**
 * Small helpers shared by the app: debug log lines, short toasts and the current time in seconds,
 * the unit of the servers' expires_in values.
 */
public final class Utils {

    private static final String TAG = "Utils";

    private Utils() {
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void toast(Context context, String msg) {
        ToastHelper.INSTANCE.showToast(context, msg, -1, 0);
    }

    public static void toast(Context context, int resId) {
        toast(context, context.getString(resId));
    }

    public static long getTime(Context context) {
        return System.currentTimeMillis() / 1000;
    }
}
