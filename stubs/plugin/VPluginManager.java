// Stand-in for the VA plug-in engine's manager (not served): the engine that installs and runs
// games as plug-ins in the host is not rebuilt here, so nothing runs in it. It is disabled, has
// no plug-in version or url, installs nothing (install answers code -1), knows no installed
// game, play time or login provider, has and applies no archive and drops the events it is given.
package plugin;

import android.content.ContentValues;
import android.net.Uri;

import com.lg.vspace.remote.model.AppInstallerInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.plugin.PluginFileUtils;
import result.InstallResult;

public class VPluginManager {
    private static final VPluginManager INSTANCE = new VPluginManager();

    public static VPluginManager getInstance() {
        return INSTANCE;
    }

    public boolean isDisabled() {
        return true;
    }

    public String getPluginVersion() {
        return "";
    }

    public String getPluginUrl() {
        return "";
    }

    public void launchApp(String packageName) {
    }

    public InstallResult install(String path) {
        return new InstallResult(-1, null);
    }

    public boolean uninstall(String packageName) {
        return false;
    }

    public boolean uninstallApp(String packageName) {
        return false;
    }

    public boolean isAppInstalled(String packageName) {
        return false;
    }

    public List<AppInstallerInfo> refreshInstalledGames(List<AppInstallerInfo> current) {
        return new ArrayList<>();
    }

    public boolean applyArchive(String packageName, String archiveConfig, boolean pluginGameEnabled) {
        return false;
    }

    /** No game runs in the engine, so none has saved data. */
    public boolean hasArchive(String packageName, String archiveConfig) {
        return false;
    }

    /** Nothing is installed in the engine, so no game takes up space in it. */
    public long getAppStorageSize(String packageName) {
        return 0L;
    }

    /** The last path segment of the download url. */
    public String getFileName(String url) {
        return Uri.parse(url).getLastPathSegment();
    }

    public boolean isValidPlugin(File file) {
        return PluginFileUtils.isValidPlugin(file);
    }

    /** The engine's own event parameters; without the engine there are none. */
    public Map<String, String> buildCommonParams(String gid, String oaid, String hostVersion, String channel) {
        return new LinkedHashMap<>();
    }

    public void logEvent(Map<String, String> event) {
    }

    public long getPlayTime(String packageName) {
        return 0L;
    }

    public long getTotalPlayTime(String packageName) {
        return 0L;
    }

    /** No login provider (callers catch the failure of Uri.parse). */
    public String getLoginUri() {
        return null;
    }

    public ContentValues createLoginValues(String token, String userId, String userName) {
        return new ContentValues();
    }
}
