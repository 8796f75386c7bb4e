// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): what a mini game asks to
// share. No runtime waits for the outcome here, so notifyShareResult has no one to tell.
package com.tencent.qqmini.sdk.launcher.model;

import android.content.Context;

public class ShareData {

    public int shareTarget;
    public int shareItemId;
    public boolean shareInMiniProcess;
    public String title;
    public String summary;
    public String targetUrl;
    public String sharePicPath;

    public void notifyShareResult(Context context, int result) {
    }
}
