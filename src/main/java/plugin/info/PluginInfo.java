/*
 * Reads a plugin's package name and version from one comma-separated preference string, splitting
 * it again on every call with nothing cached.
 */
package plugin.info;

import android.util.Pair;

import utils.PreferenceHelper;

/**
 * 插件信息
 */
public class PluginInfo {
    public static Pair<String,String> loadPluginInfo(){
        String pluginInfo = PreferenceHelper.getString("sp_plugin_info");
        if(!pluginInfo.isEmpty()) {
            String[] items = pluginInfo.split(",");
            // "pkg,2.1,x" gives ("pkg", "2.1") and ignores the extra part. "pkg" alone, or "pkg,"
            // (split drops trailing empty strings), falls through to ("", "").
            if(items.length>1) {
                String packageName = items[0];
                String version = items[1];
                return new Pair<>(packageName,version);
            }
        }
        return new Pair<>("","");
    }


    public static String getPluginVersion(){
        return loadPluginInfo().second;
    }

    public static String getPluginName(){
        return loadPluginInfo().first;
    }

}
