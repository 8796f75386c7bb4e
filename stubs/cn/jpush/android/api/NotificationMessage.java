// Stand-in for the JPush SDK (not served by any registry): a push notification handed
// to JPushMessageService, with the fields the app reads and the id it is shown under.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {

    public String msgId;

    public int notificationId;

    public String notificationTitle;

    public String notificationContent;

    /** The link a tap opens (a ghzhushou:// link); none opens the app. */
    public String deeplink;
}
