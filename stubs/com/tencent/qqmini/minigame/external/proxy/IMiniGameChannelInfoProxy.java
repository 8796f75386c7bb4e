// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): the channel facts the app
// supplies to the runtime.
package com.tencent.qqmini.minigame.external.proxy;

import android.graphics.drawable.Drawable;

import java.util.Map;

public abstract class IMiniGameChannelInfoProxy {

    public abstract String getPlatformId();

    public abstract String getAmsAppId();

    public abstract String getAppVersion();

    public abstract String getAppName();

    public abstract Drawable getAppIcon();

    public abstract boolean isDebugVersion();

    public abstract Map<String, String> getExtInfo();
}
