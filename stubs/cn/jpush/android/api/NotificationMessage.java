// Stand-in for the JPush SDK (not served by any registry): a push notification handed
// to JPushMessageService; none ever arrives here.
package cn.jpush.android.api;

public class NotificationMessage {
}
