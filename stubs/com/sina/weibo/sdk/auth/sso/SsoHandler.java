// Stand-in for the old Weibo SDK API (not served; the pom's Weibo core 11.x has only the new API):
// old-API Weibo sign-in is not available; every authorisation reports an error to its listener.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;

public class SsoHandler {

    public SsoHandler(Activity activity) {
    }

    public void authorizeClientSso(WbAuthListener listener) {
        listener.onError(new UiError(-1, "Weibo SDK not available", ""));
    }

    /** No Weibo activity ever returns a result here, so nothing is handled. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
