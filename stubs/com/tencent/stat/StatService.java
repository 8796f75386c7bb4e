// Stand-in for Tencent MTA analytics (not served by any registry): events, page views and errors
// are accepted and dropped; nothing is recorded or sent.
package com.tencent.stat;

import android.app.Application;
import android.content.Context;

import java.util.Properties;

public final class StatService {

    private StatService() {
    }

    /** Declares the SDK's checked failure; the stand-in starts nothing and never fails. */
    public static void startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
    }

    public static void registerActivityLifecycleCallbacks(Application application) {
    }

    public static void trackCustomEvent(Context context, String eventId, String label) {
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void reportError(Context context, String error) {
    }

    public static void reportException(Context context, Throwable throwable) {
    }
}
