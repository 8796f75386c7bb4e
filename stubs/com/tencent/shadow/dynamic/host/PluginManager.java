// Stand-in for Tencent Shadow, the plugin framework (not served by any registry): the plugin manager that
// installs and starts plugins. No plugin manager can be loaded here, so entering it does nothing
// and never completes.
package com.tencent.shadow.dynamic.host;

import android.content.Context;
import android.os.Bundle;

public class PluginManager {

    public void enter(Context context, long fromId, Bundle bundle, EnterCallback callback) {
    }
}
