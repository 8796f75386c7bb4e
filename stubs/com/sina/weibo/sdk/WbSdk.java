// Stand-in for the old Weibo SDK API (not served; the pom's Weibo core 11.x has only the new API):
// installing the SDK records nothing, since no old-API Weibo client is available here.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public final class WbSdk {

    private WbSdk() {
    }

    public static void install(Context context, AuthInfo authInfo) {
    }
}
