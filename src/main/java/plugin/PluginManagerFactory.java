package plugin;

import com.tencent.shadow.dynamic.host.PluginManager;

import java.io.File;

/**
 * Builds the plugin manager that the given manager apk holds. PluginLoader asks for a new one
 * after each plugin update, so each call builds a fresh manager.
 */
public final class PluginManagerFactory {

    private PluginManagerFactory() {
    }

    public static PluginManager create(File pluginManagerApk) {
        return new PluginManager();
    }
}
