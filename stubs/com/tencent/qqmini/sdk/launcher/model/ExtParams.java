// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): extra launch parameters; the
// result receiver would get the mini game's result.
package com.tencent.qqmini.sdk.launcher.model;

import android.os.ResultReceiver;

public class ExtParams {

    public ResultReceiver resultReceiver;

    /** No game runs here to read it, so the custom info is not kept. */
    public void setCustomInfo(String customInfo) {
    }
}
