package app.analytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What has been loaded about an installed package, kept by package name. An entry goes once its
 * package is about to leave (PackageUtils.createUninstallIntent clears it).
 */
public final class PackageLoadCacheProvider {
    private static final PackageLoadCacheProvider INSTANCE = new PackageLoadCacheProvider();

    private final Map<String, Object> loaded = new ConcurrentHashMap<>();

    private PackageLoadCacheProvider() {
    }

    public static PackageLoadCacheProvider getInstance() {
        return INSTANCE;
    }

    /** Drops what is kept for packageName; a null name (no package read from the file) drops nothing. */
    public void clear(String packageName) {
        if (packageName != null) {
            loaded.remove(packageName);
        }
    }
}
