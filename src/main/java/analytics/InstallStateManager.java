package analytics;

import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The install state of each package this app has handed to the system: an install or uninstall
 * is marked when its intent is built or started, and the mark goes when the system reports the
 * package added or removed.
 */
public final class InstallStateManager {

    private static final InstallStateManager INSTANCE = new InstallStateManager();

    private enum State { INSTALLING, UNINSTALLING }

    private final ConcurrentHashMap<String, State> states = new ConcurrentHashMap<>();

    private InstallStateManager() {
    }

    public static InstallStateManager getInstance() {
        return INSTANCE;
    }

    public void onInstallStart(@Nullable String packageName) {
        if (packageName != null) {
            states.put(packageName, State.INSTALLING);
        }
    }

    public void onUninstallStart(@Nullable String packageName) {
        if (packageName != null) {
            states.put(packageName, State.UNINSTALLING);
        }
    }

    public void onPackageInstalled(@Nullable String packageName) {
        if (packageName != null) {
            states.remove(packageName, State.INSTALLING);
        }
    }

    public void onPackageUninstalled(@Nullable String packageName) {
        if (packageName != null) {
            states.remove(packageName, State.UNINSTALLING);
        }
    }
}
