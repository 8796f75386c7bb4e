// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): the SDK's log, handed on to
// android.util.Log.
package com.tencent.qqmini.sdk.launcher.log;

import android.util.Log;

public final class QMLog {

    private QMLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
