/*
 * Installed as an uncaught-exception handler, it runs the registered listeners, shows an error
 * toast on a new thread, saves the stack trace through RouteError, and schedules a throttled
 * relaunch of the app's entry activity. It then finishes all tracked activities and reports the
 * exception to a Logger2 if TheRouter supplies one. findLauncherIntent resolves the activity that
 * restartApp's alarm starts.
 */
package app.crash;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import app.bridge2.Logger2;
import core.ApplicationDelegate;
import app.route.RouteError;

import com.therouter.TheRouter;

import app.utils.ActivityStack;
import app.utils.ToastUtils2;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public interface CrashListener {
        void uncaughtException(Thread thread, Throwable ex);
    }

    public final Context context;

    /**
     * Null until the first addListener call; uncaughtException skips notification while it is
     * null.
     */
    public ArrayList<CrashListener> listeners;

    public CrashHandler(Context context) {
        this.context = context;
    }

    /**
     * Looks for an activity in this package that handles MAIN with the INFO category, and retries
     * with LAUNCHER if none resolves; the first match becomes an explicit NEW_TASK intent, or null
     * when neither query finds one.
     */
    public static Intent findLauncherIntent(Context context) {
        final String packageName = ApplicationDelegate.requireApplication().getPackageName();

        Intent launch = new Intent("android.intent.action.MAIN");
        launch.addCategory("android.intent.category.INFO");
        launch.setPackage(packageName);

        PackageManager pMgr = context.getPackageManager();
        List<ResolveInfo> launchInfoList = pMgr.queryIntentActivities(launch, 0);
        if (launchInfoList == null || launchInfoList.size() <= 0) {
            launch.removeCategory("android.intent.category.INFO");
            launch.addCategory("android.intent.category.LAUNCHER");
            launch.setPackage(packageName);
            launchInfoList = pMgr.queryIntentActivities(launch, 0);
        }

        if (launchInfoList != null && launchInfoList.size() > 0) {
            Intent startIntent = new Intent(launch);
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startIntent.setClassName(launchInfoList.get(0).activityInfo.packageName,
                    launchInfoList.get(0).activityInfo.name);
            return startIntent;
        }
        return null;
    }

    private void showErrorToast() {
        // A toast needs a Looper on the calling thread, and loop() then keeps this background
        // thread processing its message queue.
        Looper.prepare();
        ToastUtils2.showToast(context.getApplicationContext(), "\"示例应用\"发生错误");
        Looper.loop();
    }

    public static void restartApp(Context context) {
        // Returns without scheduling or finishing anything when the device model is S450.
        if("S450".equals(Build.MODEL)) return;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        long currTimeMillis = System.currentTimeMillis();
        long lastRestartTimeMillis = prefs.getLong("last_restart_time", 0);
        // Schedule a relaunch at most once every 20 seconds
        if (currTimeMillis - lastRestartTimeMillis > 20 * 1000L) {
            // The time is stored before scheduling, which sets the window: a crash 15 s after the
            // stored time schedules no alarm, and one 25 s after it does.
            prefs.edit().putLong("last_restart_time", currTimeMillis).apply();
            Intent launchIntent = findLauncherIntent(context);
            if (launchIntent != null) {
                // The intent may already carry INFO from the first query in findLauncherIntent;
                // LAUNCHER is added alongside it.
                launchIntent.setAction(Intent.ACTION_MAIN);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                PendingIntent mPendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // RTC fires at wall-clock time three seconds from now without waking the device.
                mgr.set(AlarmManager.RTC, currTimeMillis + 3000, mPendingIntent);
            }
        }
        // Runs even when the throttle skipped the alarm, so outside the S450 case every handled
        // crash closes the tracked activities.
        ActivityStack.getInstance().finishAll();
    }

    public static void saveCrashLog(Throwable ex) {
        final String logs = Log.getStackTraceString(ex);
        RouteError.saveLog(logs);
        RouteError.setCrashed(true);
    }

    public void addListener(CrashListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Finalizer watchdog timeouts are ignored
        if ("FinalizerWatchdogDaemon".equals(thread.getName()) && ex instanceof TimeoutException) {
            return;
        }

        if (listeners != null) {
            for (final CrashListener listener: listeners) {
                listener.uncaughtException(thread, ex);
            }
        }

        // The toast gets its own thread because showErrorToast prepares and loops a Looper, which
        // would block this handler.
        new Thread(() -> showErrorToast()).start();

        // Listeners see the exception first, then the log is saved, the relaunch is scheduled, and
        // Logger2 reporting comes last.
        saveCrashLog(ex);

        restartApp(context);

        // When TheRouter.get yields null, reporting is skipped.
        Logger2 logger2 = TheRouter.get(Logger2.class);
        if (logger2 != null) {
            logger2.logException(ex);
        }
    }
}
