package constants;

/**
 * The app's preference keys for the versions of the 32-bit (ext) add-on app and plug-in that the
 * game launch reads and stores.
 */
public final class Constants {
    public static final String SP_APP_32_VERSION = "sp_app_32_version";
    public static final String SP_PLUGIN_32_VERSION = "sp_plugin_32_version";
    /** The translator app started in the V space beside a game whose translate_status is on (no file gives the package: a guess). */
    public static final String TRANSLATOR_PACKAGE_NAME = "com.gh.translator";

    private Constants() {
    }
}
