/*
 * Finds the current process name by trying four sources in order: ActivityThread.getProcessName by
 * reflection, /proc/<pid>/cmdline, Application.getProcessName on API 28 and later, then
 * ActivityThread.currentProcessName by reflection. The first non-empty result is cached in a
 * static field. The helper sources catch their errors and return null, so getProcessName falls
 * through to the next one.
 */
package app.utils;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import io.sentry.instrumentation.file.SentryFileReader;

import java.io.BufferedReader;
import java.lang.reflect.Method;

public class ProcessNameUtils {

    /**
     * Null or empty means not yet resolved; once it is non-empty, later calls skip every lookup.
     */
    public static String cachedProcessName;

    @androidx.annotation.Nullable
    public static String getProcessName() {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        cachedProcessName = getProcessNameByActivityThread();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        cachedProcessName = getProcessNameFromProc(android.os.Process.myPid());
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        cachedProcessName = getProcessNameByApplication();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        cachedProcessName = getProcessNameByReflection();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        // Reached only when all sources failed; this returns the last attempt's null or empty
        // value, and the next call tries all sources again.
        return cachedProcessName;
    }

    public static String getProcessNameByReflection() {
        String name = null;
        try {
            final Class<?> activityThreadClass =
                    Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            final Method method = activityThreadClass.getDeclaredMethod("currentProcessName");
            method.setAccessible(true);
            // The method is static, so the receiver is null; a non-String result leaves name null.
            final Object o = method.invoke(null);
            if (o instanceof String) {
                name = (String) o;
            }
        } catch (Throwable ignore) {

        }
        return name;
    }

    public static String getProcessNameByActivityThread() {
        try {
            Class<?> c = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method method = c.getDeclaredMethod("currentActivityThread");
            method.setAccessible(true);
            // The returned ActivityThread instance is the receiver for getProcessName below.
            Object currentActivityThread = method.invoke(null);
            Method method2 = c.getDeclaredMethod("getProcessName");
            method2.setAccessible(true);
            return (String) method2.invoke(currentActivityThread);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getProcessNameByApplication() {
        // Application.getProcessName exists only from API 28 (P).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    public static String getProcessNameFromProc(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline separates arguments with NUL characters; trim also strips trailing NULs,
            // because it removes any character up to U+0020.
            reader = new BufferedReader(new SentryFileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
                if (!TextUtils.isEmpty(processName)) {
                    return processName;
                }
            }

        } catch (Exception ignore) {

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignore) {

                }
            }
        }
        return null;
    }
}
