// Stand-in for the JPush SDK (not served by any registry): push is not available here.
// Settings and badge counts are accepted and dropped; there is no registration id.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setSmartPushEnable(Context context, boolean enable) {
    }

    public static void setLinkMergeEnable(Context context, boolean enable) {
    }

    public static void setNotificationCallBackEnable(Context context, boolean enable) {
    }

    public static void setBadgeNumber(Context context, int number) {
    }

    public static void setChannel(Context context, String channel) {
    }

    /** Empty: no device is registered with JPush. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
