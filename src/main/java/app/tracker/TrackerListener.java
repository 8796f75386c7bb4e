package app.tracker;

import android.app.Activity;

/**
 * Listener interface for tracker lifecycle events.
 * Implementations receive callbacks for app and activity visibility changes.
 */
public interface TrackerListener {
    /**
     * interval is sent as the app_visible event's interval field; reportAppVisibleNow sends 0.
     */
    void reportAppVisible(long interval);

    void reportAppInvisible();

    void setSessionId(String sessionId);

    void reportAppVisibleNow();

    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);
}
