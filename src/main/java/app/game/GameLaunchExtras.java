/*
 * Holds the string keys under which game launch data is passed as extras: package, name, id, icon,
 * host, plugin and launch details.
 */
package app.game;

public class GameLaunchExtras {
    /**
     * The key values mix styles (an extra_ prefix, snake_case, camelCase), so writers and readers
     * must both use these constants for the keys to match.
     */
    public static final String EXTRA_PACKAGE_NAME = "extra_package_name";
    public static final String EXTRA_GAME_NAME = "game_name";
    public static final String EXTRA_GAME_ID = "game_id";
    public static final String EXTRA_GAME_ICON = "game_icon";
    public static final String EXTRA_DIA = "dia";
    public static final String EXTRA_GROUP_ID = "gid";
    public static final String EXTRA_HOST_VERSION = "host_version";
    public static final String EXTRA_HOST_CHANNEL = "host_channel";
    public static final String EXTRA_VA_64_VERSION = "va_64_version";
    public static final String EXTRA_OAID = "oaid";
    public static final String EXTRA_PLUGIN_ID = "pluginId";
    public static final String EXTRA_PLUGIN_VERSION_NAME = "pluginVersionName";
    public static final String EXTRA_PLUGIN_URL = "pluginUrl";
    public static final String EXTRA_LAUNCH_COUNT = "launch_count";
    public static final String EXTRA_PAGE_SOURCE = "page_source";

}
