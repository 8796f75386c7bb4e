// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): the signed-in user handed to
// the runtime.
package com.tencent.qqmini.sdk.launcher.model;

public class AccountInfo {

    public AccountInfo(String userId, String userName, byte[] token) {
    }
}
