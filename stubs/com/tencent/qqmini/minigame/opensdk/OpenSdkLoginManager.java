// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): QQ/WeChat sign-in inside
// mini games is not available here, so the configuration has no one to use it and is not kept.
package com.tencent.qqmini.minigame.opensdk;

import com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig;

public final class OpenSdkLoginManager {

    private OpenSdkLoginManager() {
    }

    public static void init(OpenSdkConfig config) {
    }
}
