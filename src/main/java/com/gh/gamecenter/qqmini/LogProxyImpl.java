package com.gh.gamecenter.qqmini;

import android.util.Log;

import androidx.annotation.Keep;

import com.tencent.qqmini.sdk.launcher.core.proxy.LogProxy;

import io.sentry.android.core.h1_2;

@Keep
public class LogProxyImpl extends LogProxy {
    @Override
    public void log(int priority, String tag, String message, Throwable tr) {
        // Only INFO and WARN reach h1_2; DEBUG, VERBOSE and every other priority, ERROR included,
        // are dropped.
        switch (priority) {
            case Log.DEBUG:
            case Log.VERBOSE:
                break;
            case Log.INFO:
                // The overload taking a throwable is used only when tr is present.
                if (tr == null) {
                    h1_2.l(tag, message);
                } else {
                    h1_2.m(tag, message, tr);
                }
                break;
            case Log.WARN:
                if (tr == null) {
                    h1_2.f(tag, message);
                } else {
                    h1_2.g(tag, message, tr);
                }
                break;
        }
    }
}
