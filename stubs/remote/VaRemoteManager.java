// Stand-in for the VA host engine's remote client (not served): the client of the standalone
// V-space app, which is not rebuilt here. Nothing runs in it: it is never connected (bindService
// calls back nothing), nothing is installed in it, no archive is applied, play time is 0, and the
// intents it would give open the host's own launcher.
package remote;

import android.content.Context;
import android.content.Intent;

import com.lg.vspace.remote.model.AppInstallerInfo;

import java.util.ArrayList;
import java.util.List;

import connection.ConnectionCallback;
import runtime.HostCore;

public class VaRemoteManager {
    private static final VaRemoteManager INSTANCE = new VaRemoteManager();

    public static VaRemoteManager getInstance() {
        return INSTANCE;
    }

    /** The host's own launcher intent (no V-space app to open). */
    public static Intent getInstallIntent(Context context, String path, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    public void bindService(ConnectionCallback callback) {
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isAppInstalled(String packageName) {
        return false;
    }

    public boolean applyArchive(String packageName, String archiveConfig) {
        return false;
    }

    /** No game runs in the space app here, so none has saved data. */
    public boolean hasArchive(String packageName, String archiveConfig) {
        return false;
    }

    /** Nothing is installed in the space app here, so no game takes up space in it. */
    public long getAppStorageSize(String packageName) {
        return 0L;
    }

    public long getPlayTime(String packageName) {
        return 0L;
    }

    public List<AppInstallerInfo> getInstalledGamesInfo() {
        return new ArrayList<>();
    }

    /** The host's own launcher intent (no V-space app to open). */
    public Intent getLaunchIntent(String packageName, String gameId, String gameName, String gameIcon,
            String userId, String gid, String hostVersion, String channel, String adSource,
            String adSlotId, String vaVersion, String oaid) {
        Context context = HostCore.getInstance().getContext();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    public void launchApp(String packageName) {
    }

    public boolean uninstallApp(String packageName) {
        return false;
    }
}
