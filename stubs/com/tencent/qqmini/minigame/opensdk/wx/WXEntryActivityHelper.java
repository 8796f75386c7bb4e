// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): holds the share that waits
// for WeChat's answer (the app reads and clears it). No mini game waits for a WeChat sign-in here,
// so notifyWxLoginResult has no one to tell.
package com.tencent.qqmini.minigame.opensdk.wx;

import android.content.Context;

import com.tencent.qqmini.sdk.launcher.model.ShareData;

public final class WXEntryActivityHelper {

    public static ShareData sShareData;

    private WXEntryActivityHelper() {
    }

    public static void notifyWxLoginResult(Context context, String content, boolean success, String message) {
    }
}
