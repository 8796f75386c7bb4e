// Stand-in for Tencent MTA analytics (not served by any registry): no statistics are collected or
// sent; settings are accepted and dropped, and there is no MTA device id.
package com.tencent.stat;

import android.content.Context;

public final class StatConfig {

    private StatConfig() {
    }

    public static void init(Context context) {
    }

    public static void setDebugEnable(boolean enable) {
    }

    public static void setAutoExceptionCaught(boolean enable) {
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
    }

    public static void setSendPeriodMinutes(int minutes) {
    }

    public static void setTLinkStatus(boolean enable) {
    }

    public static void setInstallChannel(String channel) {
    }

    public static void setAntoActivityLifecycleStat(boolean enable) {
    }

    public static void setAppVersion(String version) {
    }

    public static String getMid(Context context) {
        return null;
    }
}
