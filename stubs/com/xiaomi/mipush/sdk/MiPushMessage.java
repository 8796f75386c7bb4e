// Stand-in for the Xiaomi push SDK (not served by any registry): a pushed message; none ever arrives
// here, so it has no notify id and no content.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {

    public int getNotifyId() {
        return 0;
    }

    public String getContent() {
        return null;
    }
}
