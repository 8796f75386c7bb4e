// Stand-in for Tencent Shadow, the plugin framework (not served by any registry): a logger that writes to
// android.util.Log.
package com.tencent.shadow.core.common;

import android.util.Log;

public class Logger {

    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void warn(String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
