// Stand-in for Tencent Shadow, the plugin framework (not served by any registry): told when entering the plugin
// manager has finished.
package com.tencent.shadow.dynamic.host;

public interface EnterCallback {

    void onEnterComplete();
}
