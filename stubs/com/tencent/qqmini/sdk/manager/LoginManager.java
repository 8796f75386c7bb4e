// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): nobody is signed in to mini
// games here, so the login info is an empty one (login type 0).
package com.tencent.qqmini.sdk.manager;

import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;

public final class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public OpenSdkLoginInfo getOpenSdkLoginInfo() {
        return new OpenSdkLoginInfo();
    }
}
