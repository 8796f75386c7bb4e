/*
 * Callbacks a session holder receives: a new session id, foreground and background switches,
 * elapsed seconds, and activity starts and stops.
 */
package app.session;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface SessionObserver {

    void setSessionId(@NotNull String id);

    void onForeground();

    void onElapsed(long seconds);

    void onBackground();

    void onActivityStarted(@NotNull Activity activity);

    void onActivityStopped(@NotNull Activity activity);
}
