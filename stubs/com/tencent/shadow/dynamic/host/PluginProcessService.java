// Stand-in for Tencent Shadow, the plugin framework (not served by any registry): the base of the app's plugin
// process classes. No plugin process is started here.
package com.tencent.shadow.dynamic.host;

public class PluginProcessService {
}
