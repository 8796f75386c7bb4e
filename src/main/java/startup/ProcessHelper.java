package startup;

/**
 * Start-up step at the end of HaloApp.onCreate. The first commit holds neither its body nor
 * another caller, so it starts nothing more.
 */
public final class ProcessHelper {
    public static void init() {
    }
}
