/*
 * Routes the mini-game SDK's log calls to SentryLogcatAdapter according to priority. For each
 * priority it picks the overload with or without a throwable, depending on whether tr is null.
 */
package com.gh.gamecenter.qqmini;

import android.util.Log;

import androidx.annotation.Keep;

import com.tencent.qqmini.sdk.launcher.core.proxy.LogProxy;

import io.sentry.android.core.SentryLogcatAdapter;

@Keep
public class LogProxyImpl extends LogProxy {
    @Override
    public void log(int priority, String tag, String message, Throwable tr) {
        // Only INFO, WARN and ERROR reach SentryLogcatAdapter; DEBUG, VERBOSE and every other priority
        // are dropped.
        switch (priority) {
            case Log.DEBUG:
            case Log.VERBOSE:
                break;
            case Log.INFO:
                // The same null check repeats for WARN and ERROR, so a throwable is forwarded only
                // when one is present.
                if (tr == null) {
                    SentryLogcatAdapter.i(tag, message);
                } else {
                    SentryLogcatAdapter.i(tag, message, tr);
                }
                break;
            case Log.WARN:
                if (tr == null) {
                    SentryLogcatAdapter.w(tag, message);
                } else {
                    SentryLogcatAdapter.w(tag, message, tr);
                }
                break;
            case Log.ERROR:
                if (tr == null) {
                    SentryLogcatAdapter.e(tag, message);
                } else {
                    SentryLogcatAdapter.e(tag, message, tr);
                }
                break;
        }
    }
}
