// Stand-in for the VA host engine's HostCore (not served): the engine is not rebuilt here. It holds
// the app's context and has no game sessions, so getSessionId is null.
package runtime;

import android.content.Context;

import core.ApplicationDelegate;

public final class HostCore {
    private static final HostCore INSTANCE = new HostCore();

    private HostCore() {
    }

    public static HostCore getInstance() {
        return INSTANCE;
    }

    public static HostCore get() {
        return INSTANCE;
    }

    public Context getContext() {
        return ApplicationDelegate.getApplication();
    }

    public String getSessionId(String packageName) {
        return null;
    }
}
