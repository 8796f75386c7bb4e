// Stand-in for the VA host engine's mirror plug-in manager (not served): the engine that runs
// games in a mirrored process is not rebuilt here, so no mirror plug-in is ever installed. prepare
// sets nothing up, the installed version is empty (the launcher then skips the update) and an
// update installs nothing.
package app.mirror;

import android.os.Bundle;

public final class MirrorPluginManager {
    private MirrorPluginManager() {
    }

    public static void prepare() {
    }

    public static String getPluginVersion() {
        return "";
    }

    public static void updatePlugin(String path, String zipName, Bundle data) {
    }
}
