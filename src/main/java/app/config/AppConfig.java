package app.config;

/**
 * The configuration handed to AppGlobals.init with the application: one string value, read back
 * through AppGlobals.getConfigString().
 */
public final class AppConfig {
    private final String value;

    public AppConfig(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
