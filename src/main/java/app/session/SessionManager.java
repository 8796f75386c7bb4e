package app.session;

import android.app.Activity;

import annotations3.l_2;

import app.info.GameCollectionHotListAdapter;

import app.lifecycle.ProcessLifecycleOwner2;

import app.ui.GameCollectionHotListViewModel;

import com.lg.core.common.tracker.AppLifecycleWatcher;

import java.util.UUID;

import runtime.RuntimeClient;

import xb0.n_2;

public final class SessionManager implements SessionObserver {

    @l_2
    public static final SessionManager INSTANCE = new SessionManager();
    public static boolean initialized = false;
    @l_2
    public static String sessionId = "";

    @n_2 public static void init() {
        // Repeated calls return here, so only one lifecycle watcher is registered and the session
        // id is generated once per process.
        if (initialized) { return; }
        ProcessLifecycleOwner2.getInstance().getLifecycle().a(
                new AppLifecycleWatcher(INSTANCE));
        // A fresh random UUID per init, so each process start begins a new session.
        String s_id = UUID.randomUUID().toString();
        INSTANCE.setSessionId(s_id);
        initialized = true;
    }

    @Override
    public void setSessionId(@l_2 String sessionId) {
        SessionManager.sessionId = sessionId;
        // 写入sessionId到缓存
        GameCollectionHotListViewModel.putString("sp_session_id", sessionId);
        // When the runtime is unavailable, only the static field and the cached value get the new
        // id.
        if (RuntimeClient.get().isAvailable()) {
            RuntimeClient.get().updateSessionId(GameCollectionHotListAdapter.get().getCurrentPackage(), sessionId);
        }
    }

    public @l_2 String getSessionId() {
        return sessionId;
    }

    @Override
    public void onForeground() {}

    @Override
    public void onElapsed(long seconds) {}

    @Override
    public void onBackground() {}

    @Override
    public void onActivityStarted(@l_2 Activity activity) {}

    @Override
    public void onActivityStopped(@l_2 Activity activity) {}
}
