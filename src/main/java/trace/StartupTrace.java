package trace;

/**
 * Start-up step that HaloApp runs first among its late components. The first commit holds neither
 * its body nor another caller, so it starts nothing more.
 */
public final class StartupTrace {
    public static void init() {
    }
}
