/*
 * Hooks a CommonApp into an AppLifecycle host by forwarding attachBaseContext and onCreate to one
 * CommonApp held for the object's life. onCreate also registers a new AnalyticsEventListener with
 * the default EventTrackerHub, after CommonApp has set up. The other callbacks are empty.
 */
package app.resources2;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.lg.vspace.common.CommonApp;

import lifecycle.AppLifecycle;

import events.EventTrackerHub;

public final class VSpaceApplication implements AppLifecycle {

    public final CommonApp commonApp = new CommonApp();

    @Override
    public void attachBaseContext(Context base) {
        commonApp.attachBaseContext(base);
    }

    @Override
    public int getPriority() {
        // The priority comes from AppLifecycle.Defaults rather than from a fixed number.
        return AppLifecycle.Defaults.priority(this);
    }

    @Override
    public void onCreate(Application application) {
        commonApp.onCreate(application);
        // 注册事件监听器
        EventTrackerHub.getDefault().register(new AnalyticsEventListener());
    }

    @Override
    public void onPreCreate() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
    }
}
