/*
 * String keys under which the add-on config and the app's total run time are stored.
 */
package app.common;

public class PreferenceKeys {
    /**插件配置的key*/
    public static final java.lang.String ADDON_CONFIG_KEY = "addonConfig";
    /**应用总运行时间的key*/
    public static final java.lang.String APP_TOTAL_TIME_KEY = "_appTotalTime";
}
