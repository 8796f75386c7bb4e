// Stand-in for the VA host engine's Google services helper (not served): the engine is not rebuilt
// here, so no Google services are installed in it; isInstalled is false.
package googleservice;

public final class GoogleServiceUtils {
    private GoogleServiceUtils() {
    }

    public static boolean isInstalled() {
        return false;
    }
}
