/*
 * Handles a crash on any thread it is installed for: unless it is a finalizer watchdog timeout, it
 * shows an error toast from a helper thread, writes the stack trace to a timestamped log file,
 * schedules a relaunch of the splash screen, exits the app, and then hands the exception to
 * Sentry. saveCrashLog and restartApp can also be called on their own, and reportException sends a
 * caught exception to the logging and upload channels without crashing.
 */
package com.gh.base;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.gh.common.constant.Config;
import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DataUtils;
import com.gh.gamecenter.SplashScreenActivity;
import com.fenvifen.config.CommonDebug;
import com.gh.common.util.FileUtils;
import com.fenvifen.utils.AppManager;
import com.fenvifen.utils.Utils;

import io.sentry.Sentry;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeoutException;

public class AppUncaughtHandler implements Thread.UncaughtExceptionHandler {
    private Context context;

    public AppUncaughtHandler(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, final Throwable throwable) {
        // A TimeoutException from the finalizer watchdog thread is dropped here, so no toast, log,
        // restart or report follows it.
        if ("FinalizerWatchdogDaemon".equals(thread.getName()) && throwable instanceof TimeoutException) {
            // 忽略 FinalizerWatchdogDaemon 的超时异常
            return;
        }
        // The toast runs on a new thread that prepares its own Looper and then blocks in
        // Looper.loop, so the toast has a message queue to show from; the crash path below does
        // not wait for it.
        new Thread(() -> showErrorToast()).start();
        saveCrashLog(context, throwable);
        restartApp(context);
        Sentry.captureException(throwable);
    }

    private void showErrorToast() {
        Looper.prepare();
        Utils.toast(context.getApplicationContext(), "\"星途盒子\"发生错误");
        Looper.loop();
    }

    public static void restartApp(Context context) {
        // This check comes first, so on that model no alarm is set and exitApp is not called
        // either.
        if ("S450".equals(Build.MODEL)) {  // S450 机型不自动重启
            return;
        }

        // 防止无限重启, 2次重启间间隔> 20s
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        long currentTime = System.currentTimeMillis();
        // On a first crash the stored time defaults to 0, so the gap is large and a restart is
        // scheduled. A restart stored at 100000 ms and a crash at 110000 ms give a gap of 10000,
        // which is not over 20000, so the app only exits.
        if ((currentTime - sharedPreferences.getLong("last_restart_time", 0)) > 20000) {
            sharedPreferences.edit().putLong("last_restart_time", currentTime).apply();
            Intent intent = new Intent(context, SplashScreenActivity.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            PendingIntent restartIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC fires at wall-clock time 3 seconds from now without waking the device, and the
            // alarm outlives the process, so the splash screen opens after exitApp.
            mgr.set(AlarmManager.RTC, currentTime + 3000, restartIntent);
        }
        AppManager.getInstance().exitApp();
    }

    public  static void saveCrashLog(Context context, Throwable ex) {
        FileWriter fileWriter = null;
        File file;
        String errorMessage = Log.getStackTraceString(ex);
        Config.saveStackTrace(errorMessage);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
        String time = formatter.format(new Date());
        String filename = time + "_gh_assist.log";
        // The name is a timestamp to the second plus a fixed suffix, so two crashes in the same
        // second map to one file and FileWriter overwrites it.
        file = new File(FileUtils.getLogPath(context.getApplicationContext(), filename));
        try {
            file.createNewFile();
            fileWriter = new FileWriter(file);
            fileWriter.write(errorMessage);
            fileWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The channels are independent: an exception from the upload is swallowed, so
     * DataUtils.reportError still runs.
     */
    public static void reportException(Context context, Throwable e) {
        CommonDebug.logException(context, "ERRMSG", e);
        try {
            String stackTrace = Log.getStackTraceString(e);
            DataCollectionUtils.uploadError(context, stackTrace);
        } catch (Exception ignored) {
            // ignored
        }
        DataUtils.reportError(context, e);
    }
}
