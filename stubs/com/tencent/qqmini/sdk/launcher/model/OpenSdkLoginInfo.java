// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): how the user signed in to
// mini games; 0 while nobody is signed in.
package com.tencent.qqmini.sdk.launcher.model;

public class OpenSdkLoginInfo {

    private int loginType;

    public int getLoginType() {
        return loginType;
    }
}
