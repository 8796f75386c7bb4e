/*
 * Application subclass that, on start, sets up image loading, data utilities, HTTPS connections
 * and a crash handler, registers MiPush only in the main process, and routes the push SDK's log
 * output to logcat. It also holds process-wide state: a static key/object map, a list of open
 * activities that finishActivity closes newest-first before killing the process, and a lazily
 * built Volley request queue. The static request helpers reach that queue through getInstance, so
 * they need mInstance to have been set by onCreate or by init.
 */
package com.gh.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.gh.common.util.DataUtils;
import com.gh.common.util.HttpsUtils;
import com.gh.common.util.Utils;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Application 基类
 */
public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();
    public static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    public static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";
    /**
     * Set in onCreate and replaced by init; getInstance returns whichever of the two ran last.
     */
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    /**
     * 全局缓存的对象池
     */
    private static ArrayMap<String, Object> objectMap = new ArrayMap<String, Object>();

    /**
     * Activities in the order addActivity registered them, so the last entry is the most recently
     * opened one.
     */
    private ArrayList<Activity> list = new ArrayList<Activity>();
    /**
     * Once true it is never reset in this class, since the process is killed right after it is
     * set.
     */
    private boolean isFinish = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        DataUtils.init(this);

        HttpsUtils.initHttpsUrlConnection(this);
        // The handler's constructor captures whatever default handler is installed at that moment,
        // so it must be built before the next line replaces that default with it.
        AppUncaHandler uncaHandler = new AppUncaHandler(this);

        Thread.setDefaultUncaughtExceptionHandler(uncaHandler);

        mInstance = this;

        // 只在主进程注册push服务
        if (shouldInit()) {
            MiPushClient.registerPush(this, APP_ID, APP_KEY);
        }
        // Forwards push SDK messages to logcat at debug level under TAG; the tag the SDK supplies
        // is dropped.
        LoggerInterface newLogger = new LoggerInterface() {

            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                android.util.Log.d(TAG, content, t);
            }

            @Override
            public void log(String content) {
                android.util.Log.d(TAG, content);
            }
        };
        Logger.setLogger(this, newLogger);
    }

    public static void put(String key, Object object) {
        if (objectMap == null) {
            objectMap = new ArrayMap<String, Object>();
        }
        objectMap.put(key, object);
    }

    /**
     * Returns null both for a missing key and for a null map; with isRemove true the entry is
     * taken out, so a second read of the same key also gives null.
     */
    public static Object get(String key, boolean isRemove) {
        return objectMap == null ? null : isRemove ? objectMap.remove(key) : objectMap.get(key);
    }

    public static void remove(String key) {
        if (objectMap != null) {
            objectMap.remove(key);
        }
    }

    public void removeActivity(Activity activity) {
        // After finishActivity sets isFinish, removals are ignored so the list it is walking
        // backwards stays unchanged while activities finish.
        if (!isFinish) {
            list.remove(activity);
            Utils.log("remove = " + activity.getClass().getSimpleName());
        }
    }

    public void addActivity(Activity activity) {
        Utils.log("add = " + activity.getClass().getSimpleName());
        list.add(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishActivity() {
        isFinish = true;
        //倒着销毁，后开的activity先销毁
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity temp = list.get(i);
            if (temp != null) {
                Utils.log("finish = " + temp.getClass().getSimpleName());
                temp.finish();
            }
        }
        // The activities are finished first, then the whole process is ended, which also discards
        // the object map and the request queue.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 根据pid获取进程名.
     *
     * @param context
     * @param pid
     * @return 找到时返回进程名，否则返回null
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        // getRunningAppProcesses may return null, in which case no name can be found.
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * The app's Application is HaloApp, which hands its context here: the instance the static
     * helpers use (the request queue) stands on it.
     */
    public static synchronized void init(Context base) {
        // The instance is built with the constructor rather than by the system, so the base
        // context is attached by hand; getApplicationContext, used for the Volley queue, delegates
        // to that base.
        mInstance = new AppController();
        mInstance.attachBaseContext(base);
    }

    /**
     * 添加请求队列
     *
     * @param request
     * @param <T>
     */
    public static <T> void addToRequestQueue(Request<T> request) {
        // Every request sent through this helper gets the tag TAG, so canclePendingRequests with a
        // null or empty tag cancels all of them.
        request.setTag(TAG);
        getInstance().addRequest(request);
    }

    /**
     * 删除请求队列
     *
     * @param tag 请求队列标示
     */
    public static void canclePendingRequests(String tag) {
        tag = TextUtils.isEmpty(tag) ? TAG : tag;
        getInstance().cancleRequest(tag);
    }

    /**
     * 请求队列添加请求
     *
     * @param request
     * @param <T>
     */
    public <T> void addRequest(Request<T> request) {
        // The queue is created on the first request and built from the application context.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(request);
    }

    /**
     * 请求队列取消请求
     *
     * @param tag 请求队列标示
     */
    public void cancleRequest(Object tag) {
        // If no request was ever added there is no queue and nothing to cancel.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    /**
     * True only when a running process has this pid and a name equal to the package name, i.e. the
     * main process; a secondary process named like "package:push" does not match.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        android.util.Log.d(TAG, mainProcessName);
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

}
