/*
 * Crash handler installed as the process default. For any non-null throwable it records the stack
 * trace to analytics, to the data collection channel and to a timestamped log file. It then shows
 * a toast and schedules a relaunch of the splash screen unless one was scheduled in the last 20
 * seconds. Finally it has AppController finish all activities and kill the process; only a null
 * throwable is passed on to the handler that was default before this one was built.
 */
package com.gh.base;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.widget.Toast;

import com.gh.common.util.FileUtils;
import com.gh.common.util.NetworkUtils;
import com.gh.gamecenter.SplashScreenActivity;
import com.gh.gamecenter.manager.DataCollectionManager;
import com.tencent.stat.StatService;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 全局捕获异常处理程序
 */
public class AppUncaHandler implements Thread.UncaughtExceptionHandler {

    private AppController appController;
    /**
     * The default handler in place when this object was constructed.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public AppUncaHandler(AppController appController) {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.appController = appController;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable; even then, if there was no
        // previous handler, the else branch runs.
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            // The toast is shown on a fresh thread with its own Looper, because the crashing
            // thread cannot be relied on to keep running a message loop; Looper.loop keeps that
            // thread alive until the process is killed.
            new Thread() {

                @Override
                public void run() {
                    Looper.prepare();
                    Toast.makeText(appController.getApplicationContext(), "\"光环助手\"发生错误", Toast.LENGTH_SHORT).show();
                    Looper.loop();
                }
            }.start();
            try {
                // Gives the toast about a second to appear before the restart is scheduled and the
                // process is killed.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            SharedPreferences sp = appController.getApplicationContext().getSharedPreferences("ghzhushou", 0);
            long time = sp.getLong("last_restart_time", 0);
            // Restart throttle: if the last restart was stored at time T, a crash at T+15s gives
            // 15000, which is not above 20000, so no alarm is set and the app simply closes; at
            // T+25s a restart is scheduled. The default of 0 means the first crash always
            // schedules one.
            if ((System.currentTimeMillis() - time) > 20 * 1000) {
                sp.edit().putLong("last_restart_time", System.currentTimeMillis()).apply();
                Intent intent = new Intent(appController.getApplicationContext(), SplashScreenActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);

                //创建启动主Activity的pendingIntent
                PendingIntent restartIntent = PendingIntent.getActivity(appController.getApplicationContext(),
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                //创建alarmmanager,预期时间到了，执行pendingIntent
                AlarmManager mgr = (AlarmManager) appController.getSystemService(Context.ALARM_SERVICE);
                // The alarm is held by the system, so it still fires after this process dies; RTC
                // does not wake a sleeping device.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);  //1秒钟后重启应用
            }
            // Ends with killProcess, so this method does not return normally on this path.
            appController.finishActivity();
        }
    }

    private void saveLog(Throwable ex) {
        // The same stack-trace string is sent to all three sinks below.
        String msg = android.util.Log.getStackTraceString(ex);
        StatService.reportError(appController.getApplicationContext(), msg);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("content", msg);
        params.put("type", Build.MODEL);
        // Joins SDK level and release with "=", e.g. 29 and "10" give "29=10".
        params.put("system", Build.VERSION.SDK_INT + "=" + Build.VERSION.RELEASE);
        DataCollectionManager.onEvent(appController.getApplicationContext(), "error",
                params, NetworkUtils.isWifiConnected(appController.getApplicationContext()));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
        // Names are second-resolution, so two crashes within the same second use the same file and
        // FileWriter overwrites the earlier text.
        File file = new File(FileUtils.getLogPath(appController.getApplicationContext(), sdf.format(new Date()) + "_gh_assist.log"));
        FileWriter writer = null;
        // IO failures are printed and swallowed so crash handling still goes on to restart and
        // kill.
        try {
            file.createNewFile();
            writer = new FileWriter(file);
            writer.write(msg);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 自定义异常处理
     *
     * @param ex
     * @return true 处理异常了，false未处理
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        } else {
            saveLog(ex);
            return true;
        }
    }

}
