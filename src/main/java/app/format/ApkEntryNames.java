/*
 * Holds fixed entry names, directory prefixes and integer base values as public constants; the
 * class has no behavior of its own.
 */
package app.format;

public class ApkEntryNames {
    public static final String resourcesArsc = "resources.arsc";
    public static final String manifestName = "AndroidManifest.xml";
    public static final String dexName = "classes.dex";
    /**
     * Format pattern with one integer slot, e.g. String.format(dexPattern, 2) yields classes2.dex.
     */
    public static final String dexPattern = "classes%d.dex";
    public static final String resDir = "res/";
    public static final String assetsDir = "assets/";
    public static final String libDir = "lib/";
    public static final String metaInfDir = "META-INF/";
    public static final String emptyPath = "";
    public static final int styleBase = 0x01010000;
    public static final int themeBase = 0x01030000;
    public static final int themeBaseDark = 0x01031000;
}
