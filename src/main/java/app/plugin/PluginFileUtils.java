package app.plugin;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Checks a downloaded plugin package before PluginLoader installs it.
 */
public final class PluginFileUtils {

    private PluginFileUtils() {
    }

    /**
     * A package is usable when it is a readable zip holding the config.json that
     * PluginLoader.readConfigJson reads; a missing, partial or corrupt download is not.
     */
    public static boolean isValidPlugin(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        try (ZipFile zipFile = new ZipFile(file)) {
            return zipFile.getEntry("config.json") != null;
        } catch (IOException e) {
            return false;
        }
    }
}
