// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): sharing from a mini game to
// QQ or WeChat is not available; no target is available and share calls do nothing.
package com.tencent.qqmini.minigame.opensdk.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqmini.sdk.launcher.model.ShareData;

public class OpenSdkShareHelper {

    public boolean isShareTargetAvailable(Context context, int shareTarget) {
        return false;
    }

    public void onShareActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void shareToQQ(Activity activity, ShareData shareData) {
    }

    public void shareToQZone(Activity activity, ShareData shareData) {
    }

    public void shareToWxSession(Activity activity, ShareData shareData) {
    }

    public void shareToWxTimeline(Activity activity, ShareData shareData) {
    }
}
