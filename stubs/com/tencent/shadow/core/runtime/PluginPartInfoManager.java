// Stand-in for Tencent Shadow, the plugin framework (not served by any registry): the loaded plugin part that
// owns a class loader. No plugin is loaded here, so there is none (null).
package com.tencent.shadow.core.runtime;

public final class PluginPartInfoManager {

    private PluginPartInfoManager() {
    }

    public static PluginPartInfo getPluginInfo(ClassLoader classLoader) {
        return null;
    }
}
