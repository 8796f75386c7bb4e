package constants;

/**
 * The app's preference keys for the versions of the 32-bit (ext) add-on app and plug-in that the
 * game launch reads and stores.
 */
public final class Constants {
    public static final String SP_APP_32_VERSION = "sp_app_32_version";
    public static final String SP_PLUGIN_32_VERSION = "sp_plugin_32_version";

    private Constants() {
    }
}
