// Stand-in for the VA host engine's launcher (not served): the engine the app runs games in is not
// rebuilt here, so there is nothing to launch; launchApp and onGameLaunched do nothing.
package launcher;

public final class VaLauncher {
    private static final VaLauncher INSTANCE = new VaLauncher();

    private VaLauncher() {
    }

    public static VaLauncher getInstance() {
        return INSTANCE;
    }

    public void onGameLaunched(int userId, String packageName) {
    }

    public void launchApp(String packageName, String processName, int userId) {
    }
}
