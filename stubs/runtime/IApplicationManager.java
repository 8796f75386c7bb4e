// Stand-in for the VA host engine's application manager (not served): the engine is not rebuilt
// here, so no app is installed in the V space and getAppName / getAppIcon have no label or icon
// to give (null).
package runtime;

public final class IApplicationManager {
    private static final IApplicationManager INSTANCE = new IApplicationManager();

    private IApplicationManager() {
    }

    public static IApplicationManager get() {
        return INSTANCE;
    }

    public String getAppName(String packageName) {
        return null;
    }

    public android.graphics.Bitmap getAppIcon(String packageName) {
        return null;
    }
}
