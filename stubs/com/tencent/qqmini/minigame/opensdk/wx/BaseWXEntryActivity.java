// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): holds the share that waits
// for WeChat's answer (the app reads and clears it).
package com.tencent.qqmini.minigame.opensdk.wx;

import com.tencent.qqmini.sdk.launcher.model.ShareData;

public class BaseWXEntryActivity {

    public static ShareData sShareData;
}
