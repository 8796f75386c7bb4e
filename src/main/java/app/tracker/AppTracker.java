/*
 * Singleton TrackerListener that holds the process-wide launch id and the current session id, and
 * turns visibility callbacks into TrackerLogger events. init posts two registrations to the main
 * thread, both wired back to INSTANCE: an AppLifecycleWatcher on the process lifecycle and a
 * TrackerLifecycleCallbacks on the application. App-level calls then forward straight to
 * TrackerLogger. Per-activity start and stop calls add an identity-based id and the class's simple
 * name before forwarding.
 */
package app.tracker;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.gh.gamecenter.common.tracker.AppLifecycleWatcher;

import core.ThreadUtils;

import device.DeviceInfo;

import kotlin.jvm.JvmStatic;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import java.util.UUID;

/**
 * Application-level tracker that manages launch and session identifiers.
 * Coordinates with lifecycle watchers to track app and activity visibility.
 */
public final class AppTracker implements TrackerListener {
    public static final AppTracker INSTANCE = new AppTracker();
    /**
     * Set as soon as the registration is posted, before it runs, so a second init call returns
     * even if the first has not yet registered anything.
     */
    public static boolean initialized = false;
    /**
     * Starts empty, so events built before the first setSessionId carry "" as session_id.
     */
    public static String sessionId = "";

    /**
     * The UUID is made on the first getLaunchId call and reused afterwards, so all events from one
     * process share one launch_id.
     */
    public static final Lazy<String> launchIdLazy = LazyKt.lazy(AppTracker.UuidSupplier.INSTANCE);

    public static final class UuidSupplier extends Lambda<String> implements Function0<String> {
        public static final UuidSupplier INSTANCE = new UuidSupplier();
        @Override
        public String invoke() {
            return UUID.randomUUID().toString();
        }

        public UuidSupplier() {
            super(0);
        }

    }

    /**
     * Initializes app tracking by registering lifecycle watchers.
     */
    @JvmStatic
    public static final void init(Application application) {
        if (initialized) {
            return;
        }
        // Lifecycle observers must be added on the main thread, which is why both registrations
        // are posted there.
        ThreadUtils.runOnMainThread(new Function0<Unit>() {
            public Unit invoke() {
                ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleWatcher(AppTracker.INSTANCE));
                application.registerActivityLifecycleCallbacks(new TrackerLifecycleCallbacks(AppTracker.INSTANCE));
                return Unit.INSTANCE;
            }
        });
        initialized = true;
    }

    @Override
    public void reportAppVisible(long interval) {
        TrackerLogger.INSTANCE.reportAppVisible(interval);
    }

    @Override
    public void reportAppInvisible() {
        TrackerLogger.INSTANCE.reportAppInvisible();
    }

    @Override
    public void setSessionId(String sessionId) {
        AppTracker.sessionId = sessionId;
        DeviceInfo.INSTANCE.refresh();
    }

    @Override
    public void reportAppVisibleNow() {
        TrackerLogger.INSTANCE.reportAppVisibleNow();
    }

    public final String getLaunchId() {
        return getLaunchIdValue();
    }

    public final String getLaunchIdValue() {
        return (String) launchIdLazy.getValue();
    }

    public final String getSessionId() {
        return sessionId;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only activities implementing BusinessProvider contribute business ids; for the others
        // null is passed and no business fields are written.
        Pair<String, String> businessIds = (activity instanceof BusinessProvider) ? ((BusinessProvider) activity).getBusinessIds() : null;
        TrackerLogger logger = TrackerLogger.INSTANCE;
        // The identity hash code gives one activity instance the same activity_id on start and on
        // stop, pairing its two events.
        String activityId = String.valueOf(System.identityHashCode(activity));
        String simpleName = activity.getClass().getSimpleName();
        logger.reportActivityVisible(activityId, simpleName, businessIds);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Pair<String, String> businessIds = (activity instanceof BusinessProvider) ? ((BusinessProvider) activity).getBusinessIds() : null;
        TrackerLogger logger = TrackerLogger.INSTANCE;
        String activityId = String.valueOf(System.identityHashCode(activity));
        String simpleName = activity.getClass().getSimpleName();
        logger.reportActivityInvisible(activityId, simpleName, businessIds);
    }
}
