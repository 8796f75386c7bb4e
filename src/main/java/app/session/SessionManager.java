/*
 * Keeps one process-wide session id. init makes a random UUID once, registers a lifecycle watcher
 * for the singleton and stores the id. setSessionId saves the id in preferences and, when the
 * runtime client is available, passes it with the current package. The lifecycle callbacks here do
 * nothing.
 */
package app.session;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

import appinfo.AppInfoManager;

import app.lifecycle.ProcessLifecycleOwner2;

import utils.PreferenceHelper;

import com.lg.core.common.tracker.AppLifecycleWatcher;

import java.util.UUID;

import runtime.RuntimeClient;

import kotlin.jvm.JvmStatic;

public final class SessionManager implements SessionObserver {

    @NotNull
    public static final SessionManager INSTANCE = new SessionManager();
    /**
     * Set only at the end of init, so a later call neither adds a second watcher nor replaces the
     * id.
     */
    public static boolean initialized = false;
    @NotNull
    public static String sessionId = "";

    @JvmStatic public static void init() {
        if (initialized) { return; }
        ProcessLifecycleOwner2.getInstance().getLifecycle().a(
                new AppLifecycleWatcher(INSTANCE));
        String s_id = UUID.randomUUID().toString();
        INSTANCE.setSessionId(s_id);
        initialized = true;
    }

    @Override
    public void setSessionId(@NotNull String sessionId) {
        SessionManager.sessionId = sessionId;
        // 写入sessionId到缓存
        PreferenceHelper.putString("sp_session_id", sessionId);
        // When the client is unavailable, the id is still set in memory and preferences but not
        // passed to the runtime.
        if (RuntimeClient.get().isAvailable()) {
            RuntimeClient.get().updateSessionId(AppInfoManager.get().getCurrentPackage(), sessionId);
        }
    }

    public @NotNull String getSessionId() {
        return sessionId;
    }

    @Override
    public void onForeground() {}

    @Override
    public void onElapsed(long seconds) {}

    @Override
    public void onBackground() {}

    @Override
    public void onActivityStarted(@NotNull Activity activity) {}

    @Override
    public void onActivityStopped(@NotNull Activity activity) {}
}
