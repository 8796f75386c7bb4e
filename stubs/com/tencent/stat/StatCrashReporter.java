// Stand-in for Tencent MTA analytics (not served by any registry): crash reporting is not
// collected; the setting is dropped.
package com.tencent.stat;

import android.content.Context;

public final class StatCrashReporter {

    private static final StatCrashReporter INSTANCE = new StatCrashReporter();

    private StatCrashReporter() {
    }

    public static StatCrashReporter getStatCrashReporter(Context context) {
        return INSTANCE;
    }

    public void setJavaCrashHandlerStatus(boolean enable) {
    }
}
