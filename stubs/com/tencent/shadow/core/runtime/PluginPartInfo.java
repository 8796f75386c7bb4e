// Stand-in for Tencent Shadow, the plugin framework (not served by any registry): a loaded plugin part and its
// application.
package com.tencent.shadow.core.runtime;

import android.app.Application;

public class PluginPartInfo {

    public Application application;
}
