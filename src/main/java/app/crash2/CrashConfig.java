package app.crash2;

// Build constants of the crash library module.
public final class CrashConfig {
    /**
     * Compile-time constants: callers inline these values, so changing them requires recompiling
     * those callers.
     */
    public static final String buildType = "release";

    public static final boolean debug = false;

    public static final String libName = "xcrash.lib";
}
