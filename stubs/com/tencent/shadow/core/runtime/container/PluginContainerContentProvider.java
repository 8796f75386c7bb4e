// Stand-in for Tencent Shadow, the plugin framework (not served by any registry): the base of the app's
// plugin content provider containers. No plugin is loaded here, so they serve nothing.
package com.tencent.shadow.core.runtime.container;

public class PluginContainerContentProvider {
}
