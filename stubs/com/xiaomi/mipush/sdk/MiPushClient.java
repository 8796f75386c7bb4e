// Stand-in for the Xiaomi push SDK (not served by any registry): push is not available;
// registering does nothing and no message or command result ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
