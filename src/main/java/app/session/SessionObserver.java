package app.session;

import android.app.Activity;

import annotations3.l_2;

/**
 * Callbacks for session id changes, plus foreground, background, elapsed-time and activity start
 * or stop events.
 */
public interface SessionObserver {

    void setSessionId(@l_2 String id);

    void onForeground();

    void onElapsed(long seconds);

    void onBackground();

    void onActivityStarted(@l_2 Activity activity);

    void onActivityStopped(@l_2 Activity activity);
}
