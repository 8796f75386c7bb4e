/*
 * Holds a list of installed package names and answers whether at least one name in a candidate
 * list is among them.
 */
package app.analytics;

import java.util.List;

/**
 * Tells whether any of the given package names is installed.
 */
public final class InstalledPackageFilter {
    public final java.util.List<java.lang.String> installedPackages;
    
    public InstalledPackageFilter(java.util.List<java.lang.String> installedPackages) {
        this.installedPackages = installedPackages;
    }
    
    public final java.lang.Boolean invoke(
    java.util.List<java.lang.String> packageNames) {
        List<String> list = installedPackages;
        boolean found = false;
        // Every candidate is checked even after a hit. An empty candidate list yields false.
        for (String packageName : packageNames) {
            if (list.contains(packageName)) {
                found = true;
            }
        }
        return found;
    }
}
