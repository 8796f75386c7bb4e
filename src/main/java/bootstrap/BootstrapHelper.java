package bootstrap;

import android.content.Context;

/**
 * Start-up step that HaloApp runs on the IO executor with its background tasks. The first commit
 * holds neither its body nor another caller, so it starts nothing more.
 */
public final class BootstrapHelper {
    public static void init(Context context) {
    }
}
