package app.route;

import app.utils.SharedPrefsHelper;

/**
 * The crash of the last run: the crash handler stores the stack trace and raises the flag; the
 * main screen reads both at the next start, lowers the flag and uploads the trace once. Both are
 * written with commit(), since the process ends right after a crash.
 */
public final class RouteError {
    private static final String CRASHED_KEY = "last_run_crashed";
    private static final String CRASH_INFO_KEY = "last_run_crash_info";

    private RouteError() {
    }

    public static boolean hasCrashed() {
        return SharedPrefsHelper.getBoolean2(CRASHED_KEY);
    }

    public static void setCrashed(boolean crashed) {
        SharedPrefsHelper.instance.getPrefs().edit().putBoolean(CRASHED_KEY, crashed).commit();
    }

    public static String getCrashInfo() {
        return SharedPrefsHelper.getString2(CRASH_INFO_KEY);
    }

    public static void saveLog(String crashInfo) {
        SharedPrefsHelper.instance.getPrefs().edit().putString(CRASH_INFO_KEY, crashInfo).commit();
    }
}
