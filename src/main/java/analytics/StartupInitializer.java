package analytics;

/**
 * Start-up step that HaloApp runs on the IO executor with its background tasks. The first commit
 * holds neither its body nor another caller, so it starts nothing more.
 */
public final class StartupInitializer {
    public static void init() {
    }
}
