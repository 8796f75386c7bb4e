// Stand-in for the VA host engine's 32-bit (ext) process manager (not served): the engine is not
// rebuilt here, so no ext process runs: isAlive is false, getVersion null, start does nothing.
package extprocess;

public final class ExtProcessManager {
    private ExtProcessManager() {
    }

    public static String getVersion() {
        return null;
    }

    public static boolean isAlive() {
        return false;
    }

    public static void start() {
    }
}
