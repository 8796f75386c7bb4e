// Stand-in for the VA host engine's current-app holder (not served): the engine is not rebuilt
// here, so no game runs in the V space; getCurrentPackage is "".
package appinfo;

public final class AppInfoManager {
    private static final AppInfoManager INSTANCE = new AppInfoManager();

    private AppInfoManager() {
    }

    public static AppInfoManager get() {
        return INSTANCE;
    }

    public String getCurrentPackage() {
        return "";
    }
}
