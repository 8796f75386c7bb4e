// Stand-in for the VA host engine's VaCore (not served): the engine the app runs games in is not
// rebuilt here, so nothing runs in it. It answers "no" to every question about running, installed
// or 32-bit (ext) apps, does nothing when asked to preload or record, and keeps the game configs
// given to setGameConfig in memory, giving them back from getGameConfig (null otherwise).
package vacore;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.elrozo.virtual.remote.GameConfigEntity;

import java.util.HashMap;
import java.util.Map;

import runtime.HostCore;

public final class VaCore {
    private static final VaCore INSTANCE = new VaCore();

    private final Map<String, GameConfigEntity> gameConfigs = new HashMap<>();

    private VaCore() {
    }

    public static VaCore get() {
        return INSTANCE;
    }

    public boolean isRunInExt(String packageName) {
        return false;
    }

    public boolean isExtSupported() {
        return false;
    }

    public boolean isAppRunning(String packageName, int userId, boolean checkProcess) {
        return false;
    }

    public boolean isAppInstalled(String packageName) {
        return false;
    }

    public void preloadExtApp(String packageName) {
    }

    public void recordLaunch(String packageName) {
    }

    /** Nothing is launched in the engine, so there is no pending launch to mark. */
    public void setLaunchPending(boolean pending) {
    }

    public synchronized void setGameConfig(String packageName, GameConfigEntity config) {
        gameConfigs.put(packageName, config);
    }

    public synchronized GameConfigEntity getGameConfig(String packageName) {
        return gameConfigs.get(packageName);
    }

    /** No ext process runs, so there is no add-on config. */
    public String getAddonConfig() {
        return null;
    }

    /** No ext process runs, so there is no provider to write its game config to. */
    public Uri getExtGameConfigUri() {
        return null;
    }

    /** The host's own package manager (the context HostCore holds). */
    public HostPackageManager getHostPackageManager() {
        return new HostPackageManager(HostCore.getInstance().getContext().getPackageManager());
    }

    /** The host package manager: package lookups go to the context's PackageManager. */
    public static final class HostPackageManager {
        private final PackageManager packageManager;

        HostPackageManager(PackageManager packageManager) {
            this.packageManager = packageManager;
        }

        public PackageInfo getPackageInfo(String packageName, long flags) throws PackageManager.NameNotFoundException {
            return packageManager.getPackageInfo(packageName, (int) flags);
        }
    }
}
