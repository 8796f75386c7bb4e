// Stand-in for Tencent Shadow, the plugin framework (not served by any registry): the base of the app's plugin
// process services, a Service as in Shadow. No plugin runtime is loaded here, so a bind gets no binder.
package com.tencent.shadow.dynamic.host;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PluginProcessService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
