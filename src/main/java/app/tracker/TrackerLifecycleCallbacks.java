/*
 * Passes only the started and stopped activity callbacks to the TrackerListener given at
 * construction; the other five overridden callbacks do nothing.
 */
package app.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Listens to all Activity lifecycle callbacks and forwards key events
 * to [TrackerListener].
 */
public final class TrackerLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * AppTracker passes its singleton here, so start and stop events end up as TrackerLogger
     * activity events.
     */
    public final TrackerListener mTrack;
    public TrackerLifecycleCallbacks(TrackerListener tracker) {
        this.mTrack = tracker;
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Called by the framework on the main thread each time any activity of the app becomes
        // visible.
        mTrack.onActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mTrack.onActivityStopped(activity);
    }
}
